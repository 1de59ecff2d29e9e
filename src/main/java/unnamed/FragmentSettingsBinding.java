/*
 * Wraps the settings page's views. inflate builds the layout with no parent, and bind finds the
 * banner container and the included premium block by id. The private constructor then stores both
 * next to the root. bind fails at binding time with a NullPointerException that names the first id
 * it could not find, rather than leaving a view to fail later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvazo.stampsnap.R;

/** View binding of fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final LayoutPremiumBinding premiumLayout;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBannerAd,
                                    @NonNull LayoutPremiumBinding premiumLayout) {
        this.rootView = rootView;
        this.flBannerAd = flBannerAd;
        this.premiumLayout = premiumLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root,
        // detached from any hierarchy.
        return bind(inflater.inflate(R.layout.fragment_settings, null, false));
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failure it holds the id that was
        // missing, and the message below names exactly that view.
        int id = R.id.flBannerAd;
        FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
        if (flBannerAd != null) {
            id = R.id.premiumLayout;
            View premiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout != null) {
                // The root is cast to LinearLayout, so any other top view throws
                // ClassCastException; the nested bind throws its own NullPointerException if
                // btnPremium is absent.
                return new FragmentSettingsBinding((LinearLayout) rootView, flBannerAd,
                        LayoutPremiumBinding.bind(premiumLayout));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
