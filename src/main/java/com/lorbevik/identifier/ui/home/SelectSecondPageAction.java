package com.lorbevik.identifier.ui.home;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import unnamed.BaseLambda;
import unnamed.Func0;
import unnamed.UnitValue;

public final class SelectSecondPageAction extends BaseLambda implements Func0 {
    public final HomeFragment fragment;

    @Override
    public Object invoke() {
        selectSecondPage();
        return UnitValue.INSTANCE;
    }

    /**
     * vpHome is searched for in the activity's views, not the fragment's. If the fragment is
     * detached or the activity has no such view, nothing happens.
     */
    public final void selectSecondPage() {
        Activity activity = fragment.getActivity();
        ViewPager2 pager;
        if (activity != null) {
            pager = (ViewPager2) activity.findViewById(com.lanvazo.stampsnap.R.id.vpHome);
        } else {
            pager = null;
        }
        if (pager != null) {
            // Index 1 is the second page because indexes start at 0. false switches pages without
            // the smooth-scroll animation.
            pager.setCurrentItem(1, false);
        }
    }

    public SelectSecondPageAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
