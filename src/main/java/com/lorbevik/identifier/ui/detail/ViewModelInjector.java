/*
 * When invoked, resolves a DetailViewModel from the owner's default Koin scope, passing along the
 * stored qualifier and parameters function. DetailActivity creates it with null for both and wraps
 * it in a synchronized lazy, so the lookup happens once.
 */
package com.lorbevik.identifier.ui.detail;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import unnamed.DetailViewModel;

public final class ViewModelInjector extends Lambda implements Function0 {
  public final Function0 parameters;
  public final ComponentCallbacks owner;
  public final Qualifier scopeQualifier;

  @Override
  public final Object invoke() {
    // Reflection supplies the Kotlin class of DetailViewModel that Koin matches against.
    return ComponentCallbackExtKt.getDefaultScope(this.owner).get(Reflection.getOrCreateKotlinClass(DetailViewModel.class), this.scopeQualifier, this.parameters);
  }

  public ViewModelInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.owner = componentCallbacks;
    this.scopeQualifier = qualifier;
    this.parameters = parameters;
  }
}
