/*
 * Immutable holder of the home screen's views: the constructor stores fourteen references, and
 * getRoot returns the root. Unlike the collections and search bindings, it has no inflate or bind,
 * so the caller finds each view itself and passes them in the constructor's order.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of fragment_home; HomeFragment.inflateBinding looks the views up. */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnSearch;
    @NonNull
    public final ConstraintLayout clPremium;
    /**
     * A nested binding, not a view; the toolbar's children are reached through it.
     */
    @NonNull
    public final ToolbarBinding clToolbar;
    @NonNull
    public final CardView cvAirmail;
    @NonNull
    public final CardView cvCamera;
    @NonNull
    public final CardView cvFlag;
    @NonNull
    public final CardView cvGallery;
    @NonNull
    public final CardView cvPostageDue;
    @NonNull
    public final CardView cvPresidential;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final ImageView imgBannerPremium;
    @NonNull
    public final RecyclerView rvMostValuable;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Six CardView parameters come in a row, in alphabetical order (Airmail, Camera, Flag,
     * Gallery, PostageDue, Presidential) rather than CATEGORIES's order. Mixing up two of them
     * compiles but binds the wrong card.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSearch,
                               @NonNull ConstraintLayout clPremium, @NonNull ToolbarBinding clToolbar,
                               @NonNull CardView cvAirmail, @NonNull CardView cvCamera, @NonNull CardView cvFlag,
                               @NonNull CardView cvGallery, @NonNull CardView cvPostageDue,
                               @NonNull CardView cvPresidential, @NonNull FrameLayout flBannerAd,
                               @NonNull ImageView imgBannerPremium, @NonNull RecyclerView rvMostValuable,
                               @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        // The constructor only assigns its arguments; the @NonNull marks are not checked.
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.clPremium = clPremium;
        this.clToolbar = clToolbar;
        this.cvAirmail = cvAirmail;
        this.cvCamera = cvCamera;
        this.cvFlag = cvFlag;
        this.cvGallery = cvGallery;
        this.cvPostageDue = cvPostageDue;
        this.cvPresidential = cvPresidential;
        this.flBannerAd = flBannerAd;
        this.imgBannerPremium = imgBannerPremium;
        this.rvMostValuable = rvMostValuable;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Narrows ViewBinding's View return type, so callers get a ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
