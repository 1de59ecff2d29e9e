package com.lorbevik.identifier.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseLambda;
import unnamed.Func0;
import unnamed.NullGuards;

/**
 * Uses the activity's default factory, which matches the activity-owned store, so HomeViewModel is
 * created the same way as any other activity-scoped model. requireActivity() throws when the
 * fragment is detached.
 */
public final class ActivityViewModelFactoryProvider extends BaseLambda<ViewModelProvider.Factory> implements Func0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        NullGuards.checkResult(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ActivityViewModelFactoryProvider(Fragment receiver) {
        super(0);
        this.fragment = receiver;
    }
}
