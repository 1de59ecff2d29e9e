package com.lorbevik.identifier.ui.home;

import androidx.fragment.app.Fragment;

import unnamed.BaseLambda;
import unnamed.Func0;
import unnamed.ModelCreationExtras;

/**
 * The given producer is used when it is non-null and returns non-null extras; otherwise the
 * activity's default extras are used. HomeFragment passes null, so there the activity defaults are
 * always used.
 */
public final class ActivityCreationExtrasProvider extends BaseLambda<ModelCreationExtras> implements Func0<ModelCreationExtras> {
    public final Func0 extrasProducer;
    public final Fragment fragment;

    @Override
    public final ModelCreationExtras invoke() {
        Func0 producer = extrasProducer;
        ModelCreationExtras extras;
        if (producer != null) {
            extras = (ModelCreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }

    public ActivityCreationExtrasProvider(Func0 extrasProducer, Fragment receiver) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = receiver;
    }
}
