/*
 * Callback that moves MainActivity's pager to a fixed page without smooth scrolling;
 * MainActivity.showPage passes it to AdManager.
 */
package com.lorbevik.identifier.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MainBinding;

public final class PageSelectAction extends Lambda implements Function0 {
    public final MainBinding binding;
    public final int position;

    @Override
    public Object invoke() {
        selectPage();
        return Unit.INSTANCE;
    }

    public final void selectPage() {
        this.binding.vpHome.setCurrentItem(this.position, false);
    }

    public PageSelectAction(MainBinding binding, int position) {
        super(0);
        this.binding = binding;
        this.position = position;
    }
}
