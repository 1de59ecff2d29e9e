package com.lorbevik.identifier.ui.main;

import androidx.lifecycle.ViewModelProvider;

import unnamed.DefaultViewModelFactory;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.KoinScope;
import unnamed.Lambda;
import unnamed.MainViewModel;
import unnamed.Qualifier;
import unnamed.Reflection;
import unnamed.SavedStateRegistryOwner;
import unnamed.StateViewModelFactory;
import unnamed.ViewModelOwner;
import unnamed.ViewModelParameter;
import unnamed.ViewModelStoreOwner;

/**
 * Builds the MainViewModel factory from an owner supplier, an optional qualifier, an optional
 * parameters supplier and a Koin scope. MainActivity passes null for both the qualifier and
 * parameters.
 */
public final class ViewModelCreator extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 owner;
    public final Qualifier qualifier;
    public final Function0 parameters;
    public final KoinScope scope;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner supplier is invoked each time a factory is built, not once at construction.
        ViewModelOwner viewModelOwner = (ViewModelOwner) this.owner.invoke();
        ViewModelStoreOwner storeOwner = viewModelOwner.storeOwner;
        SavedStateRegistryOwner stateRegistry = viewModelOwner.stateRegistry;
        ViewModelParameter parameter = new ViewModelParameter(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.qualifier, this.parameters, storeOwner, stateRegistry);
        Intrinsics.checkNotNullParameter(this.scope, "<this>");
        // A non-null state registry selects StateViewModelFactory. Without one,
        // DefaultViewModelFactory is used, with the same scope and parameter.
        return parameter.registryOwner != null ? new StateViewModelFactory(this.scope, parameter) : new DefaultViewModelFactory(this.scope, parameter);
    }

    public ViewModelCreator(Function0 owner, Qualifier qualifier, Function0 parameters, KoinScope scope) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }
}
