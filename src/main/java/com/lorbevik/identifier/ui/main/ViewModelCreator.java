/*
 * Builds the Koin view-model factory for MainViewModel. It calls the owner function to get the
 * store and registry, packs them with the qualifier and parameters into a ViewModelParameter, and
 * returns a state-aware factory when a registry is present. MainActivity's ViewModelLazy calls it
 * once, when the view model is first needed.
 */
package com.lorbevik.identifier.ui.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory;
import org.koin.androidx.viewmodel.factory.StateViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import unnamed.MainViewModel;

public final class ViewModelCreator extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Function0 owner;
    public final Qualifier qualifier;
    public final Function0 parameters;
    public final Scope scope;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // owner must return a ViewModelOwner, as ActivityStoreProvider does, or the cast fails.
        ViewModelOwner viewModelOwner = (ViewModelOwner) this.owner.invoke();
        ViewModelStore storeOwner = viewModelOwner.getStore();
        SavedStateRegistryOwner stateRegistry = viewModelOwner.getStateRegistry();
        ViewModelParameter parameter = new ViewModelParameter(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.qualifier, this.parameters, null, storeOwner, stateRegistry);
        // Throws if scope is null, before any factory is created.
        Intrinsics.checkNotNullParameter(this.scope, "<this>");
        // A registry owner gives StateViewModelFactory, which can hand saved state to the view
        // model; without one, DefaultViewModelFactory is used.
        return parameter.getRegistryOwner() != null ? new StateViewModelFactory(this.scope, parameter) : new DefaultViewModelFactory(this.scope, parameter);
    }

    public ViewModelCreator(Function0 owner, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.scope = scope;
    }
}
