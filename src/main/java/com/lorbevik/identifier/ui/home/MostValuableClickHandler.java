package com.lorbevik.identifier.ui.home;

import unnamed.BaseLambda;
import unnamed.Func1;
import unnamed.HostActivity;
import unnamed.PremiumGate;
import unnamed.UnitValue;

/**
 * Click callback for the most-valuable rows. The position arrives as a boxed Number and is
 * unboxed, then opening the detail screen goes through PremiumGate's runner. Nothing happens if
 * the fragment has no activity.
 */
public final class MostValuableClickHandler extends BaseLambda implements Func1 {
    public final HomeFragment fragment;

    @Override
    public Object invoke(Object position) {
        invoke(((Number) position).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(int position) {
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            HomeFragment homeFragment = fragment;
            PremiumGate.Companion.getClass();
            ((PremiumGate.Companion) null).getInstance().getRunner().run(activity, new OpenDetailAction(homeFragment, position));
        }
    }

    public MostValuableClickHandler(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
