/*
 * Wraps an AppLovin MAX helper (ApplovinUtil) so screens can load and show native and interstitial
 * ads with one call each, using shared holder objects, one per placement, that carry the ad unit
 * id from a load call to a later show call. Native methods hide the host container when offline or
 * on failure and reveal it once an ad loads. Interstitial methods forward the end of the ad flow
 * to an AdListener, and some reload the same holder afterwards. Most callbacks forward paid
 * revenue to Adjust through postRevenueAdjustMax, and logEvent sends named Firebase Analytics
 * events.
 */
package com.galnero.phone.by.clap.finder.lostphone.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dktlib.ironsourcelib.AppOpenManager
import com.dktlib.ironsourcelib.ApplovinUtil
import com.dktlib.ironsourcelib.GoogleENative
import com.dktlib.ironsourcelib.callback_applovin.InterstititialCallback
import com.dktlib.ironsourcelib.callback_applovin.InterstititialCallbackNew
import com.dktlib.ironsourcelib.callback_applovin.NativeCallBackNew
import com.dktlib.ironsourcelib.utils.InterHolder
import com.dktlib.ironsourcelib.utils.NativeHolder
import com.galnero.phone.by.clap.finder.lostphone.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A singleton, so every holder below is process-wide mutable state: any screen that reassigns one
 * changes the placement seen by every other caller.
 */
object AdsManagerMax {
    /**
     * Native placements; each holder is built from one ad unit id and passed to the native load
     * and show methods below.
     */
    var NATIVE_LANGUAGES = NativeHolder("f5cbabb4434deaa0")
    var NATIVE_LANGUAGE_NEW2 = NativeHolder("cea16e7d555e8969")
    var NATIVE_INTRO = NativeHolder("7cc58cd7bdb1ddcf")

    var NATIVE_PERMISSION = NativeHolder("43d041af7ca1e70e")
    var NATIVE_HOME = NativeHolder("e0b3d6c17140e930")
    var NATIVE_DETAIL = NativeHolder("e09f3db4ff798dfc")
    /**
     * Interstitial placements; loadInter fills one of these, and the showAdInter variants show
     * from it.
     */
    var INTER_ITEM_HOME = InterHolder("a2588ec92b50b3f8")
    var INTER_SPLASH = InterHolder("85b38ecbc549efa9")
    var INTER_LANGUAGE = InterHolder("011d99b865413348")
    var INTER_INTRO = InterHolder("a2910e57082151fb")

    /**
     * Member extensions are usable only inside this object or within a with(AdsManagerMax) block;
     * the wrappers below expose them as plain calls.
     */
    fun View.gone() {
        this.visibility = View.GONE
    }

    fun View.visible() {
        this.visibility = View.VISIBLE
    }

    /**
     * On the JVM, the member extension View.gone() compiles to gone(View), which is the same
     * signature as this function, so a distinct JvmName is needed to avoid a declaration clash.
     */
    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    /**
     * Callers should put their continue-navigation code in both methods, because the ad flow can
     * end either by closing the ad or by failing.
     */
    interface AdListener {
        fun onAdClosed()
        fun onFailed()
    }

    /**
     * Preloads a native ad into the holder without showing it. The context is cast to Activity, so
     * passing an application context throws ClassCastException. Of the results, only the failure
     * is logged, and only the revenue is forwarded.
     */
    fun loadAdsNative(context: Context, holder: NativeHolder) {
        ApplovinUtil.loadNativeAds(context as Activity, holder,
            object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {

                }

                override fun onAdFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    fun loadAndShowNative2(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolder
    ) {
        // Checks connectivity before any request, so the container collapses at once instead of
        // keeping empty space while a load that cannot succeed runs.
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            nativeAdContainer.gone()
            return
        }

        // The medium layout is paired with UNIFIED_MEDIUM; keep the layout and the enum matched
        // when changing either.
        ApplovinUtil.loadAndShowNativeAdsWithLayout(activity,
            nativeHolder,
            R.layout.ad_template_medium_applovin,
            nativeAdContainer,
            GoogleENative.UNIFIED_MEDIUM,
            object : NativeCallBackNew {
                // The container is shown only after an ad exists, so callers can leave it hidden
                // in XML without a blank box appearing.
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    nativeAdContainer.visible()
                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.gone()
                    Log.d("Fail===", "onAdFail: $error")
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Has the same network check, layout, type and callbacks as loadAndShowNative2.
     */
    fun loadAndShowNativeNoShimmer(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolder
    ) {
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            nativeAdContainer.gone()
            return
        }

        ApplovinUtil.loadAndShowNativeAdsWithLayout(activity,
            nativeHolder,
            R.layout.ad_template_medium_applovin,
            nativeAdContainer,
            GoogleENative.UNIFIED_MEDIUM,
            object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    nativeAdContainer.visible()
                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.gone()
                    Log.d("Fail===", "onAdFail: $error")
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Like loadAndShowNative2, but uses the small template paired with UNIFIED_SMALL; changing one
     * without the other pairs a layout with the wrong ad type.
     */
    fun loadAndShowNativeSmall(
        activity: Activity,
        nativeAdContainer: ViewGroup,
        nativeHolder: NativeHolder
    ) {
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            nativeAdContainer.gone()
            return
        }

        ApplovinUtil.loadAndShowNativeAdsWithLayout(activity,
            nativeHolder,
            R.layout.ad_template_medium_applovin_small,
            nativeAdContainer,
            GoogleENative.UNIFIED_SMALL,
            object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    nativeAdContainer.visible()
                }

                override fun onAdFail(error: String) {
                    nativeAdContainer.gone()
                    Log.d("Fail===", "onAdFail: $error")
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Shows into viewGroup from the holder through showNativeWithLayout rather than the
     * load-and-show call, so its holder is the kind loadAdsNative receives. The offline and
     * failure handling is the same as in the load-and-show methods.
     */
    fun showNative(activity: Activity, viewGroup: ViewGroup, holder: NativeHolder) {
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            viewGroup.gone()
            return
        }
        ApplovinUtil.showNativeWithLayout(viewGroup , activity, holder,
            R.layout.ad_template_medium_applovin,
            GoogleENative.UNIFIED_MEDIUM, object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    viewGroup.visible()
                }

                override fun onAdFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                    viewGroup.gone()
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Identical in behaviour to showNative: same layout, type and visibility handling.
     */
    fun showNativeBottom(activity: Activity, viewGroup: ViewGroup, holder: NativeHolder) {
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            viewGroup.gone()
            return
        }
        ApplovinUtil.showNativeWithLayout(viewGroup , activity, holder,
            R.layout.ad_template_medium_applovin,
            GoogleENative.UNIFIED_MEDIUM, object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    viewGroup.visible()
                }

                override fun onAdFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                    viewGroup.gone()
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Small-template counterpart of showNative, using the same layout and type pairing as
     * loadAndShowNativeSmall.
     */
    fun showNativeSmall(activity: Activity, viewGroup: ViewGroup, holder: NativeHolder) {
        if (!ApplovinUtil.isNetworkConnected(activity)) {
            viewGroup.gone()
            return
        }
        ApplovinUtil.showNativeWithLayout(viewGroup , activity, holder,
            R.layout.ad_template_medium_applovin_small,
            GoogleENative.UNIFIED_SMALL, object : NativeCallBackNew {
                override fun onNativeAdLoaded(nativeAd: MaxAd?, nativeAdView: MaxNativeAdView?) {
                    viewGroup.visible()
                }

                override fun onAdFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                    viewGroup.gone()
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Requests an interstitial into the holder. Unlike loadAdsNative, it passes the Context on
     * without casting it; only failures are logged and only revenue is forwarded.
     */
    fun loadInter(context: Context, interHolder: InterHolder) {
        ApplovinUtil.loadAnGetInterstitials(context, interHolder,
            object : InterstititialCallbackNew {
                override fun onInterstitialClosed() {
                }

                override fun onInterstitialLoadFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                }

                override fun onInterstitialShowSucceed() {
                }

                override fun onInterstitialReady(interstitialAd: MaxInterstitialAd) {
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Shows the interstitial stored in the holder, then reloads the holder on close or failure, so
     * repeated calls on the same placement keep having an ad ready. The context must be an
     * AppCompatActivity or the cast throws.
     */
    fun showAdInter(
        context: Context,
        interHolder: InterHolder,
        callback: AdListener,
        event: String
    ) {
        // logEvent appends its own suffix, so an event of "inter_home" is logged as
        // "inter_home_load_151".
        logEvent(context, "${event}_load")
        // The resume flag is set to true here and switched to false only in
        // onInterstitialShowSucceed, so it stays true if the ad never shows.
        AppOpenManager.getInstance().isAppResumeEnabled = true
        ApplovinUtil.showInterstitialsWithDialogCheckTimeNew(
            context as AppCompatActivity,
            800,
            interHolder,
            object : InterstititialCallbackNew {
                override fun onInterstitialClosed() {
                    callback.onAdClosed()

                    // The next load starts after the caller's callback has run, so the caller's
                    // navigation is not delayed by the new request.
                    loadInter(context, interHolder)
                }

                override fun onInterstitialLoadFail(error: String) {
                    Log.d("Fail===", "onAdFail: $error")
                    callback.onFailed()

                    // Also reloads after a failure, so a missing or expired ad is requested again
                    // before the next show.
                    loadInter(context, interHolder)
                }

                override fun onInterstitialShowSucceed() {
                    AppOpenManager.getInstance().isAppResumeEnabled = false
                }

                override fun onInterstitialReady(interstitialAd: MaxInterstitialAd) {
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Same show flow and resume-flag handling as showAdInter, but it does not reload the holder
     * and does not log the failure text; the caller must call loadInter again to show this
     * placement later.
     */
    fun showAdInterNotReload(
        context: Context,
        interHolder: InterHolder,
        callback: AdListener,
        event: String
    ) {
        logEvent(context, "${event}_load")
        AppOpenManager.getInstance().isAppResumeEnabled = true
        ApplovinUtil.showInterstitialsWithDialogCheckTimeNew(
            context as AppCompatActivity,
            800,
            interHolder,
            object : InterstititialCallbackNew {
                override fun onInterstitialClosed() {
                    callback.onAdClosed()
                }

                override fun onInterstitialLoadFail(error: String) {
                    callback.onFailed()
                }

                override fun onInterstitialShowSucceed() {
                    AppOpenManager.getInstance().isAppResumeEnabled = false

                }

                override fun onInterstitialReady(interstitialAd: MaxInterstitialAd) {
                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Shows from the holder like showAdInter, but does not change the AppOpenManager resume flag,
     * does not log an event and does not reload, so all three are left to the caller.
     */
    fun showAdInterSplash(
        context: Context,
        interHolder: InterHolder,
        callback: AdListener,
        event: String
    ) {
        ApplovinUtil.showInterstitialsWithDialogCheckTimeNew(
            context as AppCompatActivity,
            800,
            interHolder,
            object : InterstititialCallbackNew {
                override fun onInterstitialClosed() {
                    callback.onAdClosed()
                }

                override fun onInterstitialLoadFail(error: String) {
                    callback.onFailed()
                }

                override fun onInterstitialShowSucceed() {
                }

                override fun onInterstitialReady(interstitialAd: MaxInterstitialAd) {

                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                    if (ad != null) {
                        postRevenueAdjustMax(ad)
                    }
                }
            })
    }

    /**
     * Loads and shows in one step by the raw adsId rather than from a preloaded holder. App-open
     * resume stays disabled from the start of the request until the ad closes or fails, and both
     * outcomes turn it back on before notifying the caller.
     */
    fun loadAndShowInterSplash(activity: Activity, interHolder: InterHolder, callback: AdListener) {
        // Clears any ad already stored in the holder, since this path does not show from the
        // holder.
        interHolder.inter = null

        logEvent(activity, "inter_splash_load")
        // Set to false before the request starts, so a resume while the load dialog is showing
        // does not also bring up an app-open ad.
        AppOpenManager.getInstance().isAppResumeEnabled = false
        ApplovinUtil.loadAndShowInterstitialsWithDialogCheckTime(activity as AppCompatActivity,
            interHolder.adsId, 800, object : InterstititialCallback {
                override fun onInterstitialClosed() {
                    // The flag is restored before the caller is told, so the next screen starts
                    // with app-open resume enabled.
                    AppOpenManager.getInstance().isAppResumeEnabled = true
                    callback.onAdClosed()
                }

                override fun onInterstitialLoadFail(error: String) {
                    AppOpenManager.getInstance().isAppResumeEnabled = true
                    Log.d("Fail===", "$error")
                    callback.onFailed()
                }

                override fun onInterstitialShowSucceed() {
                }

                override fun onInterstitialReady() {

                }

                override fun onAdRevenuePaid(ad: MaxAd?) {
                }
            })
    }

    /**
     * A new Bundle is built per call, carrying the simple class name of the context under
     * "onEvent", for example the Activity class that triggered the ad. With an application
     * context, the name recorded is that of the Application class. Firebase Analytics limits event
     * names to 40 characters, so eventName must leave room for the "_151" suffix.
     */
    fun logEvent(context: Context, eventName: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val bundle = Bundle()
        bundle.putString("onEvent", context.javaClass.simpleName)
        mFirebaseAnalytics.logEvent("${eventName}_151", bundle)
        Log.d("===Event", "${eventName}_151")
    }

    /**
     * Reports one paid impression to Adjust under the "applovin_max_sdk" source. The revenue value
     * from MaxAd is sent as USD, together with the network name, ad unit id and placement that MAX
     * attaches to the ad.
     */
    fun postRevenueAdjustMax(ad: MaxAd) {
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")

        adjustAdRevenue.setRevenue(ad.revenue, "USD")
        adjustAdRevenue.adRevenueNetwork = ad.networkName
        adjustAdRevenue.adRevenueUnit = ad.adUnitId
        adjustAdRevenue.adRevenuePlacement = ad.placement
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
