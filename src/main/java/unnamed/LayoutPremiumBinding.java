/*
 * Wraps the premium block's views. bind finds the premium button inside the given root and returns
 * a binding that holds both. FragmentSettingsBinding calls it for its included block. A missing
 * button fails the bind with a NullPointerException that names the id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvazo.stampsnap.R;

/** View binding of layout_premium, the premium block the pages include as premiumLayout. */
public final class LayoutPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnPremium;

    private LayoutPremiumBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPremium) {
        this.rootView = rootView;
        this.btnPremium = btnPremium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPremiumBinding bind(@NonNull View rootView) {
        AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, R.id.btnPremium);
        if (btnPremium == null) {
            // The id is turned into its resource name only for the message.
            String missingId = rootView.getResources().getResourceName(R.id.btnPremium);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; any other type throws ClassCastException.
        return new LayoutPremiumBinding((LinearLayout) rootView, btnPremium);
    }
}
