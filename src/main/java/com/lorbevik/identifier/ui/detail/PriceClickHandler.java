/*
 * Handles a tap on a price row by its position. Premium users get an ACTION_VIEW Intent for that
 * row's buy URL, which is read from the activity's prices list at tap time; for other users the
 * tap has no effect.
 */
package com.lorbevik.identifier.ui.detail;

import android.content.Intent;
import android.net.Uri;

import com.base.billing.BillingPref;
import com.lorbevik.identifier.data.model.StampPrice;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PriceClickHandler extends Lambda implements Function1 {
  public final DetailActivity activity;

  @Override
  public Object invoke(Object o) {
    // Unboxes the boxed position and returns Unit.
    invoke(((Number) o).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(int i) {
    if (BillingPref.INSTANCE.isPremium()) {
      this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.prices.get(i).getBuyUrl())));
    }
  }

  public PriceClickHandler(DetailActivity detailActivity) {
    super(1);
    this.activity = detailActivity;
  }
}
