/*
 * Binds the toolbar layout. bind looks up the three required children by id under a given root and
 * fails with the resource name of the first one it cannot find. Otherwise it wraps them together
 * with the root cast to ConstraintLayout. The constructor is private, so bind is the only way to
 * build one.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvazo.stampsnap.R;

/** View binding of layout_toolbar: the back icon, the title and the premium button. */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnAction;
    @NonNull
    public final AppCompatImageView imgAction;
    @NonNull
    public final AppCompatTextView tvTitle;

    private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAction,
                           @NonNull AppCompatImageView imgAction, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.imgAction = imgAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a failed lookup, it still holds the
        // id of the view that was not found, for the message below.
        int id = R.id.btnAction;
        AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction != null) {
            id = R.id.imgAction;
            AppCompatImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction != null) {
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The cast throws ClassCastException if the given root is not a
                    // ConstraintLayout.
                    return new ToolbarBinding((ConstraintLayout) rootView, btnAction, imgAction, tvTitle);
                }
            }
        }
        // Turns the numeric id into its package:type/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
