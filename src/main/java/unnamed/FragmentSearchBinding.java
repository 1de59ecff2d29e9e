/*
 * Inflates fragment_search, and bind confirms five required children in this order: emptyView,
 * etSearch, flBannerAd, premiumLayout, recyclerView. The first missing view stops the chain. id is
 * updated before each lookup, so when the chain fails the exception names exactly the view that
 * was missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvazo.stampsnap.R;

/** View binding of fragment_search. */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final LayoutPremiumBinding premiumLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances come only from bind, after all five views have been
     * found.
     */
    private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
                                  @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flBannerAd,
                                  @NonNull LayoutPremiumBinding premiumLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.flBannerAd = flBannerAd;
        this.premiumLayout = premiumLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's own layout_ attributes are not applied
        // here. Whatever receives the root has to give it layout params.
        return bind(inflater.inflate(R.layout.fragment_search, null, false));
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id = R.id.emptyView;
        TextView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView != null) {
            id = R.id.etSearch;
            // findChildViewById's generic result is cast on assignment, so a view with this id
            // that is not an AppCompatEditText throws ClassCastException instead of returning
            // null.
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
                id = R.id.flBannerAd;
                FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
                if (flBannerAd != null) {
                    id = R.id.premiumLayout;
                    View premiumLayout = ViewBindings.findChildViewById(rootView, id);
                    if (premiumLayout != null) {
                        // The included premium layout gets its own binding before the remaining
                        // lookup.
                        LayoutPremiumBinding premiumBinding = LayoutPremiumBinding.bind(premiumLayout);
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // type throws ClassCastException.
                            return new FragmentSearchBinding((LinearLayout) rootView, emptyView, etSearch, flBannerAd,
                                    premiumBinding, recyclerView);
                        }
                    }
                }
            }
        }
        // getResourceName returns a name of the form package:type/entry, which ends in id/etSearch
        // when the search field is the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
