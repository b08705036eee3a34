/*
 * Holds app-wide ad state and the user's choices in one singleton. The placement holders and
 * banner ids are mutable, so other code can swap them. The flags (first showings, click gate,
 * full-screen loaded) live only in memory and start again at their initial values in each new
 * process. Saved choices go through getInt and setInt as decimal text in the CommonUtils store, so
 * Java callers use the @JvmStatic getters and setters without touching preferences. The ad methods
 * hand a holder and a container to AdsManagerMax, ApplovinUtil or AdmobUtils, then show or hide
 * the container by the outcome.
 */
package com.galnero.phone.by.clap.finder.lostphone.ads

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dktlib.ironsourcelib.AdmobUtils
import com.dktlib.ironsourcelib.ApplovinUtil
import com.dktlib.ironsourcelib.GoogleENative
import com.dktlib.ironsourcelib.callback_applovin.NativeCallBackNew
import com.dktlib.ironsourcelib.utils.InterHolder
import com.dktlib.ironsourcelib.utils.NativeHolder
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils
import com.galnero.phone.by.clap.finder.lostphone.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The AdMob placements and the user's saved choices (avatar, animation, vibration and flash
 * modes, language flag). Ads go through the ad library like AdsManagerMax's.
 */
object Admod {
    /**
     * Each native placement gets its own NativeHolder object, even where the unit id is the same.
     */
    var NATIVE_INTRO = NativeHolder("ca-app-pub-3940256099942544/2247696110")
    var NATIVE_PERMISSION = NativeHolder("ca-app-pub-3940256099942544/2247696110")
    var NATIVE_HOME = NativeHolder("ca-app-pub-3940256099942544/2247696110")
    var NATIVE_DETAIL = NativeHolder("ca-app-pub-3940256099942544/2247696110")
    var NATIVE_FULL_SCREEN_INTRO = NativeHolder("ca-app-pub-3940256099942544/2247696110")
    /**
     * Interstitial placements use InterHolder and are passed to showAdInter or
     * showAdInterNotReload.
     */
    var INTER_INTRO = InterHolder("ca-app-pub-3940256099942544/1033173712")
    var INTER_ITEM_HOME = InterHolder("ca-app-pub-3940256099942544/1033173712")
    /**
     * Banner ids are plain strings given to showAdBannerCollapsibleNotLoad.
     */
    var BANNER_COLLAP_DETAIL = "ca-app-pub-3940256099942544/6300978111"
    var BANNER_HOW_TO_USE_COLLAP = "ca-app-pub-3940256099942544/6300978111"

    private const val KEY_AVATAR = "KEY_AVATAR"
    private const val KEY_ANIMATION = "KEY_ANIMATION"
    private const val KEY_VIBRATION = "KEY_VIBRATION"
    private const val KEY_FLASHLIGHT = "KEY_FLASHLIGHT"

    /** Set once the Find tab has shown its first-run hint animation. */
    @JvmField
    var isShow = false
    var isFirstShowNative = false
    var isFirstShowNative2 = false
    @JvmField
    var isFirstShowNativeFullScreen = false
    var isClickButtonPlay = false
    /**
     * Starts true, so clicks are allowed until setEnaleClick(false) is called.
     */
    private var enableClick = true
    private var nativeFullScreenLoaded = false

    /** Whether the full-screen intro ad loaded (true) or failed (false), as it happens. */
    val listenAds = MutableLiveData<Boolean>()

    interface AdListener {
        fun onAdClosed()
        fun onFailed()
        fun onAdClick()
    }

    fun isFirstShowNativeFullScreen() = isFirstShowNativeFullScreen

    fun setEnaleClick(enable: Boolean) {
        enableClick = enable
    }

    fun isEnaleClick() = enableClick

    /**
     * True only after the last full-screen load succeeded; a failure sets it false, and being
     * offline leaves it unchanged.
     */
    fun isLoaded() = nativeFullScreenLoaded

    /** The flag of the saved language (KEY_LANG), English when none is saved. */
    fun getPreLanguageflag(context: Context): Int {
        // Codes are compared exactly, so a saved value outside this list, or none at all (getPref
        // gives null), gives the English flag.
        return when (CommonUtils.getInstance().getPref("KEY_LANG")) {
            "hi" -> R.drawable.hindi
            "es" -> R.drawable.spanish
            "fr" -> R.drawable.french
            "ar" -> R.drawable.arabic
            "bn" -> R.drawable.bengali
            "ru" -> R.drawable.russian
            "pt" -> R.drawable.portuguese
            "in" -> R.drawable.indonesian
            "de" -> R.drawable.german
            "it" -> R.drawable.italian
            "ko" -> R.drawable.korean
            else -> R.drawable.english
        }
    }

    /**
     * A missing key, or text that is not a whole number, gives the default: saved 2 reads as 2,
     * and abc reads as the default.
     */
    private fun getInt(key: String, default: Int) =
        CommonUtils.getInstance().getPref(key)?.toIntOrNull() ?: default

    /**
     * Stores the number as its decimal text, the form getInt parses back.
     */
    private fun setInt(key: String, value: Int) = CommonUtils.getInstance().savePref(key, value.toString())

    @JvmStatic
    fun getAvatarID(context: Context) = getInt(KEY_AVATAR, R.drawable.im_cat)

    @JvmStatic
    fun setAvatarID(context: Context, id: Int) = setInt(KEY_AVATAR, id)

    @JvmStatic
    fun getAnimationID(context: Context) = getInt(KEY_ANIMATION, R.raw.cat_meowing)

    @JvmStatic
    fun setAnimationID(context: Context, id: Int) = setInt(KEY_ANIMATION, id)

    /** 0 default, 1 strong, 2 heartbeat, 3 ticktock. */
    @JvmStatic
    fun getVibration(context: Context) = getInt(KEY_VIBRATION, 0)

    @JvmStatic
    fun setVibration(context: Context, mode: Int) = setInt(KEY_VIBRATION, mode)

    /** 0 steady, 1 disco, 2 SOS. */
    @JvmStatic
    fun getFlashLight(context: Context) = getInt(KEY_FLASHLIGHT, 0)

    /**
     * The mode saved here is read by DetectClapClap.startTorch, which keeps the torch lit for 0,
     * blinks it every 100 ms for 1 and every 500 ms for any other value.
     */
    @JvmStatic
    fun setFlashLight(context: Context, mode: Int) = setInt(KEY_FLASHLIGHT, mode)

    @JvmStatic
    fun logEventFirebase(context: Context, eventName: String) {
        // Logs the event with an empty parameter bundle.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, Bundle())
    }

    /** Asks for a rating on the store; with finish the screen closes once the dialog is answered. */
    fun showRate(context: Context, finish: Boolean) {
        // Finishes the screen only when finish is set and context is an Activity; otherwise
        // answering just dismisses the dialog.
        val close = { if (finish) (context as? Activity)?.finish() }
        // The store page opens by a market URI with FLAG_ACTIVITY_NEW_TASK, so a context that is
        // not an activity can start it.
        AlertDialog.Builder(context)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                close()
            }
            .setNegativeButton(R.string.later) { _, _ -> close() }
            .show()
    }

    fun loadNative(context: Context, holder: NativeHolder) = AdsManagerMax.loadAdsNative(context, holder)

    fun showAdNativeWithSize(activity: Activity, container: ViewGroup, holder: NativeHolder) =
        AdsManagerMax.showNative(activity, container, holder)

    fun loadAndShowNativeNoShimmer(activity: Activity, container: ViewGroup, holder: NativeHolder) =
        AdsManagerMax.loadAndShowNativeNoShimmer(activity, container, holder)

    fun loadAndShowNativeSmall(activity: Activity, container: ViewGroup, holder: NativeHolder) =
        AdsManagerMax.loadAndShowNativeSmall(activity, container, holder)

    /** Loads the full-screen intro ad into container and reports the outcome on listenAds. */
    fun loadAndShowNativeFullScreen(activity: Activity, container: ViewGroup, holder: NativeHolder) {
        // When offline, the container is hidden and nothing is posted to listenAds, so isLoaded
        // keeps its earlier value.
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            AdsManagerMax.gone(container)
            return
        }
        ApplovinUtil.loadAndShowNativeAdsWithLayout(activity, holder, R.layout.ad_template_medium_applovin,
            container, GoogleENative.UNIFIED_MEDIUM, object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    nativeFullScreenLoaded = true
                    // postValue delivers on the main thread whatever thread the callback runs on;
                    // if several outcomes arrive before it runs, observers see only the last.
                    listenAds.postValue(true)
                    AdsManagerMax.visible(container)
                }

                override fun onAdFail(error: String) {
                    nativeFullScreenLoaded = false
                    listenAds.postValue(false)
                    AdsManagerMax.gone(container)
                }

                // Revenue is reported only for a non-null ad.
                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        AdsManagerMax.postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Behaves exactly like loadAndShowNativeFullScreen.
     */
    fun loadAndShowNativeFullScreenNoShimmer(activity: Activity, container: ViewGroup, holder: NativeHolder) =
        loadAndShowNativeFullScreen(activity, container, holder)

    /**
     * Adapts the caller's listener to the AdsManagerMax one; only onAdClosed and onFailed are
     * passed on, so onAdClick is not called on this path.
     */
    private fun forward(listener: AdListener) = object : AdsManagerMax.AdListener {
        override fun onAdClosed() = listener.onAdClosed()
        override fun onFailed() = listener.onFailed()
    }

    fun showAdInter(context: Context, holder: InterHolder, listener: AdListener, event: String) =
        AdsManagerMax.showAdInter(context, holder, forward(listener), event)

    fun showAdInterNotReload(context: Context, holder: InterHolder, listener: AdListener, event: String) =
        AdsManagerMax.showAdInterNotReload(context, holder, forward(listener), event)

    /** A collapsible banner in frame; frame and its divider line hide when none is served. */
    fun showAdBannerCollapsibleNotLoad(activity: Activity, bannerId: String, frame: ViewGroup, line: View) {
        AdmobUtils.loadAdBannerCollapsible(activity, bannerId, frame, object : AdmobUtils.BannerCallback {
            override fun onBannerLoaded() {
                AdsManagerMax.visible(frame)
                AdsManagerMax.visible(line)
            }

            override fun onBannerFailed(error: String) {
                AdsManagerMax.gone(frame)
                AdsManagerMax.gone(line)
            }
        })
    }
}
