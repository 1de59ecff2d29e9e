package com.lorbevik.identifier.ui.home;

import androidx.fragment.app.Fragment;

import unnamed.BaseLambda;
import unnamed.Func0;
import unnamed.ModelStore;
import unnamed.NullGuards;

/**
 * Gives the activity's ViewModelStore, so the view model lives as long as the activity, not this
 * fragment. requireActivity() throws when the fragment is not attached.
 */
public final class ActivityViewModelStoreProvider extends BaseLambda<ModelStore> implements Func0<ModelStore> {
    public final Fragment fragment;

    @Override
    public final ModelStore invoke() {
        ModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        NullGuards.checkResult(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment receiver) {
        super(0);
        this.fragment = receiver;
    }
}
