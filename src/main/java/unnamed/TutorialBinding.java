/*
 * Holds the tutorial screen's root, its banner frame and a nested ToolbarBinding. The public
 * constructor stores them as given, with no lookup or check, and getRoot returns the
 * ConstraintLayout root.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of tutorial_act, built by TutorialActivity.inflateBinding: the banner and the toolbar. */
public final class TutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flBannerAd;
    /**
     * A nested binding rather than a view, so the toolbar's children are reached as
     * llToolbar.tvTitle and the like.
     */
    @NonNull
    public final ToolbarBinding llToolbar;

    public TutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBannerAd,
                           @NonNull ToolbarBinding llToolbar) {
        this.rootView = rootView;
        this.flBannerAd = flBannerAd;
        this.llToolbar = llToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
