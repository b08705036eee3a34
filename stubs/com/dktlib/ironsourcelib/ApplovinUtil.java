// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md. Every request answers that no ad was served.
package com.dktlib.ironsourcelib;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dktlib.ironsourcelib.callback_applovin.InterstititialCallback;
import com.dktlib.ironsourcelib.callback_applovin.InterstititialCallbackNew;
import com.dktlib.ironsourcelib.callback_applovin.NativeCallBackNew;
import com.dktlib.ironsourcelib.utils.InterHolder;
import com.dktlib.ironsourcelib.utils.NativeHolder;

public class ApplovinUtil {

    public static boolean isNetworkConnected(Context context) {
        return AdmobUtils.isNetworkConnected(context);
    }

    public static void loadNativeAds(Activity activity, NativeHolder holder, NativeCallBackNew callback) {
        callback.onAdFail(AdmobUtils.noAdReason(activity));
    }

    public static void loadAndShowNativeAdsWithLayout(Activity activity, NativeHolder holder, int layout,
                                                      ViewGroup container, GoogleENative size, NativeCallBackNew callback) {
        callback.onAdFail(AdmobUtils.noAdReason(activity));
    }

    /** Shows the ad held by holder; holders are never filled here. */
    public static void showNativeWithLayout(ViewGroup container, Activity activity, NativeHolder holder, int layout,
                                            GoogleENative size, NativeCallBackNew callback) {
        callback.onAdFail(AdmobUtils.noAdReason(activity));
    }

    public static void loadAnGetInterstitials(Context context, InterHolder holder, InterstititialCallbackNew callback) {
        callback.onInterstitialLoadFail(AdmobUtils.noAdReason(context));
    }

    /** Shows the interstitial held by holder; holders are never filled here. */
    public static void showInterstitialsWithDialogCheckTimeNew(AppCompatActivity activity, int timeoutMs, InterHolder holder,
                                                               InterstititialCallbackNew callback) {
        callback.onInterstitialLoadFail(AdmobUtils.noAdReason(activity));
    }

    public static void loadAndShowInterstitialsWithDialogCheckTime(AppCompatActivity activity, String adsId, int timeoutMs,
                                                                   InterstititialCallback callback) {
        callback.onInterstitialLoadFail(AdmobUtils.noAdReason(activity));
    }
}
