package com.lorbevik.identifier.ui.result;

import android.content.ComponentCallbacks;

import unnamed.ClassRefs;
import unnamed.Func0;
import unnamed.InjectQualifier;
import unnamed.LambdaBase;
import unnamed.ResultUtils;
import unnamed.ResultViewModel;

/**
 * Lazy factory that resolves a ResultViewModel from the container given by koinOf for the owner.
 */
public final class ResultViewModelProvider extends LambdaBase implements Func0 {
    public final ComponentCallbacks owner;
    public final InjectQualifier qualifier;
    public final Func0 parameters;

    public ResultViewModelProvider(ComponentCallbacks owner, InjectQualifier qualifier, Func0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.owner;
        InjectQualifier qualifier = this.qualifier;
        Func0 parameters = this.parameters;
        // ResultActivity passes null for both the qualifier and the parameters.
        return ResultUtils.koinOf(componentCallbacks).resolve(parameters, ClassRefs.of(ResultViewModel.class), qualifier);
    }
}
