/*
 * Turns the adapter's one-argument click callback into a grid position: invoke unboxes the Number
 * argument and passes it to handleClick, which wraps it in a DetailNavigator for AdManager's
 * interstitial call.
 */
package com.lorbevik.identifier.ui.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.AdManager;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final ResultActivity resultActivity;

    public ItemClickHandler(ResultActivity resultActivity) {
        super(1);
        this.resultActivity = resultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Number throws ClassCastException.
        handleClick(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    // Shows an ad first, then opens the detail screen for the clicked item
    public final void handleClick(int i) {
        AdManager.INSTANCE.showInterstitial(this.resultActivity, new DetailNavigator(this.resultActivity, i));
    }
}
