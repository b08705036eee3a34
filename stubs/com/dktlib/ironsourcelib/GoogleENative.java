// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md.
package com.dktlib.ironsourcelib;

/** Size of a native ad template. */
public enum GoogleENative {
    UNIFIED_SMALL,
    UNIFIED_MEDIUM
}
