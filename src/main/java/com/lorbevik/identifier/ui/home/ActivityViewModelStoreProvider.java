/*
 * Returns the ViewModelStore of the fragment's host activity. A view model looked up through it is
 * therefore scoped to the activity and shared with any other requester of that store. Calling
 * invoke before attachment throws from requireActivity.
 */
package com.lorbevik.identifier.ui.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment receiver) {
        super(0);
        this.fragment = receiver;
    }
}
