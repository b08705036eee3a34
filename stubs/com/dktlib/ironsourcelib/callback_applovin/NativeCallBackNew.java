// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib.callback_applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public interface NativeCallBackNew {
    void onNativeAdLoaded(MaxAd nativeAd, MaxNativeAdView nativeAdView);

    void onAdFail(String error);

    void onAdRevenuePaid(MaxAd ad);
}
