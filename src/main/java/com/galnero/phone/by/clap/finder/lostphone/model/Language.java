package com.galnero.phone.by.clap.finder.lostphone.model;

/**
 * A language the app offers: its flag drawable, display name and locale code.
 */
public class Language {
    private final int flag;
    private final String name;
    private final String code;

    public Language(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
