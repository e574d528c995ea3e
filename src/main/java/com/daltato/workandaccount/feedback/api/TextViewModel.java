/*
 * Holds one observable string that views can bind to or observe.
 */
package com.daltato.workandaccount.feedback.api;

import androidx.lifecycle.MutableLiveData;

public class TextViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
