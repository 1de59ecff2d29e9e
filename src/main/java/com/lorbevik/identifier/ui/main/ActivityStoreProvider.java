/*
 * Builds the ViewModelOwner that Koin uses for an activity: its ViewModelStore, plus the activity
 * as saved-state registry owner when it implements SavedStateRegistryOwner, otherwise null.
 */
package com.lorbevik.identifier.ui.main;

import androidx.activity.ComponentActivity;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityStoreProvider extends Lambda<ViewModelOwner> implements Function0<ViewModelOwner> {
    public final ComponentActivity owner;

    @Override
    public final ViewModelOwner invoke() {
        Intrinsics.checkNotNullParameter(this.owner, "storeOwner");
        // androidx ComponentActivity implements SavedStateRegistryOwner, so ViewModelCreator
        // receives a registry and picks StateViewModelFactory.
        return new ViewModelOwner(this.owner.getViewModelStore(), this.owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) this.owner : null);
    }

    public ActivityStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.owner = componentActivity;
    }
}
