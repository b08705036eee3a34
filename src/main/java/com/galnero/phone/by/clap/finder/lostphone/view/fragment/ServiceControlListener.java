/*
 * Declares a single callback, stopService, which an implementer runs when a stop is requested.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment;

public interface ServiceControlListener {
    void stopService();
}
