// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib.callback_applovin;

import com.applovin.mediation.MaxAd;

public interface InterstititialCallback {
    void onInterstitialReady();

    void onInterstitialClosed();

    void onInterstitialLoadFail(String error);

    void onInterstitialShowSucceed();

    void onAdRevenuePaid(MaxAd ad);
}
