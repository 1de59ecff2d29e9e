package com.lorbevik.identifier.ui.detail;

import android.content.ComponentCallbacks;

import unnamed.DetailViewModel;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Qualifier;
import unnamed.ResultUtils;
import unnamed.gc0;

/**
 * Resolves DetailViewModel from the Koin scope of owner on every invoke. DetailActivity wraps it
 * in a Lazy so it runs once. DetailActivity passes null for qualifier and parameters.
 */
public final class ViewModelInjector extends Lambda implements Function0 {
  public final Function0 parameters;
  public final ComponentCallbacks owner;
  public final Qualifier scopeQualifier;

  @Override
  public final Object invoke() {
    return ResultUtils.getKoinScope(this.owner).a(this.parameters, gc0.a(DetailViewModel.class), this.scopeQualifier);
  }

  public ViewModelInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.owner = componentCallbacks;
    this.scopeQualifier = qualifier;
    this.parameters = parameters;
  }
}
