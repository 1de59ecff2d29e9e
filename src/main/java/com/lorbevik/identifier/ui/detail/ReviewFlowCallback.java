/*
 * Shared no-op zero-argument callback passed along with the review request; invoking it does
 * nothing and returns Unit.
 */
package com.lorbevik.identifier.ui.detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReviewFlowCallback extends Lambda implements Function0 {
  public static final ReviewFlowCallback INSTANCE = new ReviewFlowCallback();

  @Override
  public Object invoke() {
    onReviewFlowComplete();
    return Unit.INSTANCE;
  }

  public final void onReviewFlowComplete() {
  }

  public ReviewFlowCallback() {
    super(0);
  }
}
