// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md. The network check is real; every ad request answers
// that no ad was served.
package com.dktlib.ironsourcelib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdSize;

public class AdmobUtils {
    public static boolean isShowAds = true;
    public static boolean isTesting = true;
    /** The placeholder shown while a banner loads. */
    public static ShimmerFrameLayout shimmerFrameLayout;

    public interface BannerCallback {
        void onBannerLoaded();

        void onBannerFailed(String error);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** An adaptive banner as wide as the screen. */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    /** Asks for a collapsible banner for container; no ad is served here. */
    public static void loadAdBannerCollapsible(Activity activity, String adId, ViewGroup container, BannerCallback callback) {
        callback.onBannerFailed(noAdReason(activity));
    }

    static String noAdReason(Context context) {
        if (!isShowAds) {
            return "Ads are off";
        }
        return isNetworkConnected(context) ? "No fill: no ad was served" : "No network";
    }
}
