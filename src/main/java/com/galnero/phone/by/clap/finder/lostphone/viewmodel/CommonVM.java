/*
 * ViewModel subclass with no fields or methods beyond its BaseViewModel constructor.
 */
package com.galnero.phone.by.clap.finder.lostphone.viewmodel;

public class CommonVM extends BaseViewModel {

    public CommonVM() {
        super();
    }

}
