package com.galnero.phone.by.clap.finder.lostphone.callBack;

public interface OnMainCallBack {
    void backToPrevious();
    void disableBack(int backType);

    void enableBack(int messageRes);
    void disableNavBar();
    void showDialog();
    void disableDialog();

    /**
     * data is a plain Object, so each implementation decides how to cast it.
     */
    void showFragement(String fragmentName, Object data, boolean isAddBackStack);
    void addBanner(String action);


}
