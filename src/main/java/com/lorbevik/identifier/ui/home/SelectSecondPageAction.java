/*
 * Switches the activity's home ViewPager2 to its second page, index 1, with no scroll animation.
 */
package com.lorbevik.identifier.ui.home;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectSecondPageAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override
    public Object invoke() {
        selectSecondPage();
        return Unit.INSTANCE;
    }

    public final void selectSecondPage() {
        Activity activity = fragment.getActivity();
        ViewPager2 pager;
        if (activity != null) {
            pager = activity.findViewById(com.lanvazo.stampsnap.R.id.vpHome);
        } else {
            pager = null;
        }
        // A fragment with no activity and a layout without vpHome both leave pager null. In either
        // case the page switch is skipped instead of failing.
        if (pager != null) {
            pager.setCurrentItem(1, false);
        }
    }

    public SelectSecondPageAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
