// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib.utils;

import com.applovin.mediation.ads.MaxInterstitialAd;

/** One interstitial placement: its ad unit id and the ad loaded for it, if any. */
public class InterHolder {
    public String adsId;
    public MaxInterstitialAd inter;

    public InterHolder(String adsId) {
        this.adsId = adsId;
    }
}
