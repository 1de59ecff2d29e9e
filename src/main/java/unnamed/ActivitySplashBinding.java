/*
 * Holds the splash layout's root and its text view, both marked non-null. The view lookup happens
 * in the caller; this class only stores the two references and returns the root from getRoot.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of splash_act, built by SplashActivity.inflateBinding. */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvSplash;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSplash) {
        this.rootView = rootView;
        this.tvSplash = tvSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
