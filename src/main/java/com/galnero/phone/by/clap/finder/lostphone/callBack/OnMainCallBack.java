package com.galnero.phone.by.clap.finder.lostphone.callBack;

public interface OnMainCallBack {
    void backToPrevious();
    void disableBack(int backType);

    void enableBack(int backType);
    void disableNavBar();
    void showDialog();
    void disableDialog();

    /**
     * bundle is a plain Object, so each implementation decides how to cast it.
     */
    void showFragement(String fragmentName, Object bundle, boolean isAddBackStack);
    void addBanner(String onCreate);


}
