// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib.callback_applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;

public interface InterstititialCallbackNew {
    void onInterstitialReady(MaxInterstitialAd interstitialAd);

    void onInterstitialClosed();

    void onInterstitialLoadFail(String error);

    void onInterstitialShowSucceed();

    void onAdRevenuePaid(MaxAd ad);
}
