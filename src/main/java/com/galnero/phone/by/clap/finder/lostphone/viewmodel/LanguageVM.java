/*
 * ViewModel subclass whose createLangList method has an empty body, so calling it does nothing.
 */
package com.galnero.phone.by.clap.finder.lostphone.viewmodel;

public class LanguageVM extends BaseViewModel {
    public LanguageVM() {
        super();
    }

    public void createLangList() {
    }


}
