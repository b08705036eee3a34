package com.galnero.phone.by.clap.finder.lostphone.ads

/**
 * The remote switches that pick an ad source per placement ("1" is the default). There is no
 * remote-config server here, so they keep these defaults unless code sets them.
 */
object RemoteConfig {
    var NATIVE_FULL_SCREEN_INTRO = "1"
    var NATIVE_INTRO_2004 = "1"
    var INTER_INTRO_2004 = "1"
    var NATIVE_PERMISSION_2004 = "1"
    var NATIVE_HOME_2004 = "1"
    var INTER_ITEM_2004 = "1"
    var NATIVE_DETAIL_2004 = "1"
    var BANNER_HOW_TO_USE_COLLAP_2004 = "1"
}
