// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib.utils;

/** One native ad placement, named by its ad unit id. */
public class NativeHolder {
    public String adsId;

    public NativeHolder(String adsId) {
        this.adsId = adsId;
    }
}
