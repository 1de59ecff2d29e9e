package com.lorbevik.identifier.ui.result;

import unnamed.AdManager;
import unnamed.Func1;
import unnamed.LambdaBase;
import unnamed.Unit;

/**
 * Adapter click callback. The argument is the clicked position, boxed as a Number.
 */
public final class ItemClickHandler extends LambdaBase implements Func1 {
    public final ResultActivity resultActivity;

    public ItemClickHandler(ResultActivity resultActivity) {
        super(1);
        this.resultActivity = resultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        handleClick(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    // Shows an ad first, then opens the detail screen for the clicked item
    public final void handleClick(int i) {
        AdManager.provider.getClass();
        ((AdManager.Provider) null).get().interstitial().showThen(this.resultActivity, new DetailNavigator(this.resultActivity, i));
    }
}
