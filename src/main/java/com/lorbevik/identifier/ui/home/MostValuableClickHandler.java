package com.lorbevik.identifier.ui.home;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentActivity;
import unnamed.AdManager;
import kotlin.Unit;

/**
 * Click callback for the most-valuable rows. The position arrives as a boxed Number and is
 * unboxed, then opening the detail screen goes through AdManager's interstitial. Nothing happens if
 * the fragment has no activity.
 */
public final class MostValuableClickHandler extends Lambda implements Function1 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object position) {
        invoke(((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            HomeFragment homeFragment = fragment;
            AdManager.INSTANCE.showInterstitial(activity, new OpenDetailAction(homeFragment, position));
        }
    }

    public MostValuableClickHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
