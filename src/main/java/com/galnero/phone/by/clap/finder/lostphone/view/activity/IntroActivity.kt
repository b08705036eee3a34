/*
 * Runs the onboarding intro with two ViewPager2 instances in one layout. viewpager holds four
 * pages with an empty slot at index 2 for a full-screen native ad, while viewpager2 holds the same
 * three intro pages without that slot. Only one pager is visible at a time. The choice depends on
 * network state, whether an ad is loaded and a remote config flag, and it is made again on
 * connectivity broadcasts, in onResume and from the listenAds LiveData. Page-change callbacks copy
 * positions from viewpager to viewpager2, so switching pagers keeps the user's place. A tap past
 * the last page runs checkAds, which may show an interstitial before opening HowToUseActivity.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dktlib.ironsourcelib.AdmobUtils.isNetworkConnected
import com.galnero.phone.by.clap.finder.lostphone.R
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.AdListener
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.isEnaleClick
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.isLoaded
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.setEnaleClick
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.showAdInterNotReload
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax
import com.galnero.phone.by.clap.finder.lostphone.ads.RemoteConfig
import com.galnero.phone.by.clap.finder.lostphone.callBack.IntroCallBack
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityIntroBinding
import com.galnero.phone.by.clap.finder.lostphone.model.Introduction
import com.galnero.phone.by.clap.finder.lostphone.view.adapter.ViewPager2Adapter
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.CommonVM

class IntroActivity : BaseActivity<ActivityIntroBinding, CommonVM>() {
    var isBackground = false
    /**
     * Set when page 1 or 2 is selected on either pager; nothing in this class clears it.
     */
    var isFirst = false
    /**
     * Set to true on page 1 of either pager; it becomes false only when viewpager reaches index 3.
     */
    var isNext = false
    private val listIntro = ArrayList<Introduction>()
    /**
     * Holds the same pages as listIntro minus the ad slot, so index 2 here matches index 3 there.
     */
    private val listIntro2 = ArrayList<Introduction>()

    /**
     * Records which neighbour of the ad page was selected last: true after index 1, false after
     * index 3. It is read when index 2 is selected, to pick the matching plain page.
     */
    var isPage = true

    // Switches between the pager with the native ad page and the plain pager when connectivity changes
    private var mWifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Indices 0 and 1 are the same in both pagers, but plain index 2 is the third intro page,
        // which sits at index 3 in viewpager. For example, a user on viewpager2 page 2 when the ad
        // becomes available lands on viewpager index 3, not on the ad slot.
        override fun onReceive(context: Context, intent: Intent) {
            if (isNetworkConnected(this@IntroActivity) && isLoaded() && RemoteConfig.NATIVE_FULL_SCREEN_INTRO == "1") {
                binding.viewpager.visibility = View.VISIBLE
                binding.viewpager2.visibility = View.INVISIBLE
                binding.viewpager.currentItem =
                    if (binding.viewpager2.currentItem == 2) binding.viewpager2.currentItem + 1 else binding.viewpager2.currentItem
                // Maps back the other way: viewpager 3 gives viewpager2 2, and any other index is
                // copied as is.
                if (binding.viewpager.currentItem == 3) binding.viewpager2.currentItem =
                    binding.viewpager.currentItem - 1 else binding.viewpager2.currentItem =
                    binding.viewpager.currentItem
                Log.d("=====", "onReceive: ${binding.viewpager.currentItem}")
            } else {
                binding.viewpager.visibility = View.INVISIBLE
                binding.viewpager2.visibility = View.VISIBLE
            }
        }
    }


    override fun initView() {
        // Re-enables the shared click flag that checkAds clears, so the interstitial path can run
        // again.
        setEnaleClick(true)
        // Paired with unregisterWifiReceiver in onDestroy.
        registerWifiReceiver()
        // listIntro has an empty third page reserved for the full screen native ad
        listIntro.add(
            Introduction(
                this, R.drawable.ic_intro_1, R.string.txt_title1, R.string.txt_des
            )
        )
        listIntro.add(
            Introduction(
                this, R.drawable.ic_intro2, R.string.txt_title2, R.string.txt_des2
            )
        )
        listIntro.add(
            Introduction(
                this, 0, 0, 0
            )
        )
        listIntro.add(
            Introduction(
                this, R.drawable.ic_intro3, R.string.txt_title3, R.string.txt_des3
            )
        )

        listIntro2.add(
            Introduction(
                this, R.drawable.ic_intro_1, R.string.txt_title1, R.string.txt_des
            )
        )
        listIntro2.add(
            Introduction(
                this, R.drawable.ic_intro2, R.string.txt_title2, R.string.txt_des2
            )
        )

        listIntro2.add(
            Introduction(
                this, R.drawable.ic_intro3, R.string.txt_title3, R.string.txt_des3
            )
        )

        // The first choice uses only the ad state and the config flag, without the network check
        // that onResume and the receiver add.
        if (Admod.isLoaded() && RemoteConfig.NATIVE_FULL_SCREEN_INTRO == "1") {
            binding.viewpager.visibility = View.VISIBLE
            binding.viewpager2.visibility = View.INVISIBLE
        } else {
            binding.viewpager.visibility = View.INVISIBLE
            binding.viewpager2.visibility = View.VISIBLE
        }


        binding.viewpager2.adapter = ViewPager2Adapter(this, listIntro2, object : IntroCallBack {
            override fun onClick(pos: Int) {
                // Positions below 3 advance one page; any other position starts checkAds.
                if (pos < 3) {
                    binding.viewpager2.currentItem = binding.viewpager2.currentItem + 1
                } else {
                    checkAds()
                }
            }
        })

        binding.viewpager.adapter = ViewPager2Adapter(this, listIntro, object : IntroCallBack {
            override fun onClick(pos: Int) {
                // Same rule with a bound of 4 for the four-page list.
                if (pos < 4) {
                    binding.viewpager.currentItem = binding.viewpager.currentItem + 1
                } else {
                    checkAds()
                }
            }
        })


        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            // Only sets flags; this callback never moves viewpager.
            override fun onPageSelected(position: Int) {
                    if (position==1){
                        isFirst=true
                        isNext=true
                    }else if (position==2){
                        isFirst=true
                    }
                Log.d("===Pos", "onPageSelected: $position")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Keeps the plain pager in step with the pager that has the ad page
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Index 2 is the ad slot and has no plain counterpart, so viewpager2 is parked on
                // whichever neighbour the user came from.
                when (position) {
                    0 -> {
                        binding.viewpager2.currentItem = 0
                    }
                    1 -> {
                        isPage = true
                        binding.viewpager2.currentItem = 1
                        isFirst = true
                        isNext=true
                    }
                    2 -> {

                        // Moving forward from 1 to 2 leaves isPage true, so viewpager2 goes to 2.
                        // Moving back from 3 to 2 leaves isPage false, so viewpager2 goes to 1.
                        if (isPage) {
                            binding.viewpager2.currentItem = 2
                        } else {
                            binding.viewpager2.currentItem = 1
                        }
                        isFirst=true

                    }
                    3 -> {
                        // Index 3 is the last intro page, which is index 2 in the plain list.
                        isPage = false
                        binding.viewpager2.currentItem = 2
                        isNext=false
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Acts only while Admod.isFirstShowNativeFullScreen() is true. A true value shows the ad
        // pager at once; a false value switches to the plain pager after a 50 ms delay posted on
        // the current thread's Handler.
        Admod.listenAds.observe(this) {
            if (Admod.isFirstShowNativeFullScreen()){
                if (it) {
                    binding.viewpager.visibility = View.VISIBLE
                    binding.viewpager2.visibility = View.INVISIBLE
                } else {
                    Handler().postDelayed({
                        binding.viewpager.visibility = View.INVISIBLE
                        binding.viewpager2.visibility = View.VISIBLE
                    }, 50)

                }
            }
        }
    }

    /**
     * Picks the interstitial path from INTER_INTRO_2004: "2" uses Admod, "3" uses AdsManagerMax,
     * and anything else navigates straight away. In both ad paths a failure is routed to
     * onAdClosed, so nextActivity runs whether or not the ad shows.
     */
    private fun checkAds() {
        when (RemoteConfig.INTER_INTRO_2004) {
            "2" -> {
                // The first tap clears the flag, and later taps return here until
                // setEnaleClick(true) runs again in initView or in HowToUseActivity.
                if (!isEnaleClick())
                    return
                setEnaleClick(false)
                showAdInterNotReload(this, Admod.INTER_INTRO, object : AdListener {
                    override fun onAdClosed() {
                        nextActivity()
                    }

                    override fun onFailed() {
                        onAdClosed()
                    }

                    override fun onAdClick() {
                    }
                }, "")
            }
            "3" -> {

                // Unlike the "2" path, this one neither checks nor clears the click flag.
                AdsManagerMax.showAdInterNotReload(
                    this,
                    AdsManagerMax.INTER_INTRO,
                    object : AdsManagerMax.AdListener {
                        override fun onAdClosed() {
                            nextActivity()
                        }

                        override fun onFailed() {
                            onAdClosed()
                        }

                    }, ""
                )
            }
            else -> {
                nextActivity()
            }
        }
    }

    /**
     * The flags clear the task, so IntroActivity is finished and its onDestroy unregisters the
     * receiver. Passing fromHome as false makes HowToUseActivity show its Continue button.
     */
    private fun nextActivity() {
        val i = Intent(this, HowToUseActivity::class.java)
        i.putExtra("fromHome", false)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    override fun initViewBinding(): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(layoutInflater)
    }

    private fun registerWifiReceiver() {
        val intentFilter = IntentFilter()
        // Listens for two Wi-Fi actions plus the general connectivity action, so changes on Wi-Fi
        // and on other networks both reach the receiver.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE")
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(mWifiReceiver, intentFilter)
    }

    private fun unregisterWifiReceiver() {
        // Must match the registerReceiver call made from initView; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(mWifiReceiver)
    }

    override fun getClassVM(): Class<CommonVM> {
        return CommonVM::class.java
    }

    /**
     * Recomputed on every resume because the ad state and connectivity may have changed while
     * paused; being offline always means the plain pager.
     */
    override fun onResume() {
        super.onResume()
        if (isNetworkConnected(this)) {
            if (isLoaded() && RemoteConfig.NATIVE_FULL_SCREEN_INTRO == "1") {
                binding.viewpager.visibility = View.VISIBLE
                binding.viewpager2.visibility = View.INVISIBLE
            } else {
                binding.viewpager.visibility = View.INVISIBLE
                binding.viewpager2.visibility = View.VISIBLE
            }
        } else {
            binding.viewpager.visibility = View.INVISIBLE
            binding.viewpager2.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterWifiReceiver()

    }
}
