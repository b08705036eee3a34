package com.galnero.phone.by.clap.finder.lostphone.callBack;

/**
 * Told the locale code of the language the user picked.
 */
public interface LanguageListener {
    void applyLanguage(String code);
}
