package com.galnero.phone.by.clap.finder.lostphone.callBack;

/**
 * Reports a tap on a sound row: its position, name (string id), icon and asset path.
 */
public interface SoundCallBack {
    void onClick(int position, int titleSound, int icon, String soundId);
}
