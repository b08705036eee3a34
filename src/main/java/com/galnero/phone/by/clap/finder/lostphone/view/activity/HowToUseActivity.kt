/*
 * Shows usage instructions in one of two modes chosen by the fromHome extra. Opened from home, it
 * offers a back icon and may show a collapsible banner. Opened during onboarding, it hides the
 * banner area and offers a Continue button to the permission screen. A native ad is requested in
 * onCreate from one of two ad managers, according to remote config. onResume repeats the from-home
 * setup and decides on the banner there, so the check runs again on every return to the screen.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dktlib.ironsourcelib.AppOpenManager
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.loadNative
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.setEnaleClick
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod.showAdBannerCollapsibleNotLoad
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax.loadAdsNative
import com.galnero.phone.by.clap.finder.lostphone.ads.RemoteConfig
import com.galnero.phone.by.clap.finder.lostphone.databinding.FrgHowToUseBinding

class HowToUseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; onResume relies on that order.
     */
    lateinit var binding: FrgHowToUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        binding = FrgHowToUseBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Resets the shared click flag that IntroActivity clears before showing its interstitial,
        // so guarded taps work again.
        setEnaleClick(true)
        // A missing extra counts as false, so any launch without it gets the onboarding layout.
        if (intent.getBooleanExtra("fromHome", false)) {
            binding.ivBack.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.GONE
            binding.ivBack.setOnClickListener {
                finish()
            }
        } else {
            // The banner frame and its divider view are hidden because this mode never shows a
            // banner.
            binding.frBanner.visibility = View.GONE
            binding.view.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.btnContinue.visibility = View.VISIBLE
            binding.btnContinue.setOnClickListener {
                val intent = Intent(this, PermissonAct::class.java)
                intent.putExtra("fromHome", false)
                // Clears the task, so Back from the permission screen cannot return to onboarding.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
        // "1" uses Admod and "2" uses AdsManagerMax; any other value loads no native ad.
        when (RemoteConfig.NATIVE_PERMISSION_2004) {
            "1" -> {
                loadNative(this, Admod.NATIVE_PERMISSION)
            }
            "2" -> {
                loadAdsNative(this, AdsManagerMax.NATIVE_PERMISSION)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(HowToUseActivity::class.java)
        // Repeats the from-home setup from onCreate; setOnClickListener replaces the earlier
        // listener, so running this again does not stack handlers.
        if (intent.getBooleanExtra("fromHome", false)) {
            binding.ivBack.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.GONE
            binding.ivBack.setOnClickListener {
                finish()
            }
            when (RemoteConfig.BANNER_HOW_TO_USE_COLLAP_2004) {
                "1" -> {
                    // The banner is skipped while AppOpenManager reports isDismiss as true, and it
                    // is only tried again on the next onResume.
                    if (!AppOpenManager.getInstance().isDismiss) {
                        showAdBannerCollapsibleNotLoad(
                            this,
                            Admod.BANNER_HOW_TO_USE_COLLAP,
                            binding.frBanner,
                            binding.view
                        )
                    }
                }
                else -> {
                    // Any config value other than "1" hides both the banner frame and its divider.
                    binding.frBanner.visibility = View.GONE
                    binding.view.visibility = View.GONE
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change so immersive mode comes back after other windows take
        // focus.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
