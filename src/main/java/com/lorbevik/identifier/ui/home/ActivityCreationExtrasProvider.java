/*
 * Supplies the CreationExtras for a lazily created view model. If the given producer returns
 * non-null extras, those are used; otherwise the host activity's default extras are used. With a
 * null producer, as HomeFragment passes, the activity's defaults are always used.
 */
package com.lorbevik.identifier.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run after attachment.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }

    public ActivityCreationExtrasProvider(Function0 extrasProducer, Fragment receiver) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = receiver;
    }
}
