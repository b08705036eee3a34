/*
 * A ViewModel subclass that adds nothing to BaseViewModel except a logging tag.
 */
package com.galnero.phone.by.clap.finder.lostphone.viewmodel;

public class AnimalSoundVM extends BaseViewModel {
    private static final String TAG = AnimalSoundVM.class.getName();

    public AnimalSoundVM() {
        super();
    }


}
