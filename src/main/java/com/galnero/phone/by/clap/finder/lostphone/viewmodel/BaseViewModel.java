/*
 * Shared parent of the view models in this package; it adds no state or behavior to the AndroidX
 * ViewModel.
 */
package com.galnero.phone.by.clap.finder.lostphone.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public BaseViewModel() {
    }
}
