/*
 * Supplies the ResultViewModel for ResultActivity's lazy property. invoke asks Koin's default
 * scope for the owner component to resolve a ResultViewModel, passing the stored qualifier and
 * parameter supplier through unchanged.
 */
package com.lorbevik.identifier.ui.result;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import unnamed.ResultViewModel;

public final class ResultViewModelProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public ResultViewModelProvider(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // With both qualifier and parameters null, as ResultActivity passes them, Koin resolves
        // the unqualified definition with no injected parameters. A missing definition makes get
        // throw.
        return ComponentCallbackExtKt.getDefaultScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ResultViewModel.class), qualifier, parameters);
    }
}
