/*
 * Immutable holder for the detail screen's views. The constructor assigns each argument to the
 * field of the same name, and getRoot returns the root. Every field is public and final, so
 * callers read the views directly and a binding always points at the views it was built with.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * View binding of detail_act. DetailActivity.inflateBinding looks the views up and builds it in
 * this constructor's order.
 */
public final class DetailActBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final AppCompatButton btnAdd;
    @NonNull
    public final ConstraintLayout clContainImg;
    @NonNull
    public final ConstraintLayout clDetail;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgFirstStamp;
    @NonNull
    public final ImageView imgSecondStamp;
    /**
     * A nested binding for the included toolbar; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding llToolbar;
    @NonNull
    public final RecyclerView rvStampPrice;
    @NonNull
    public final ShimmerFrameLayout shimmerBannerLoad;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Also a nested binding, holding the detail table's views rather than a single view.
     */
    @NonNull
    public final TableDetailBinding tlDetail;
    @NonNull
    public final AppCompatTextView tvUnlock;

    /**
     * Fifteen parameters in a fixed order, with several of the same type: three ConstraintLayouts
     * counting rootView, three ImageViews and two ShimmerFrameLayouts. Swapping two of the same
     * type still compiles but silently binds the wrong views, so the caller must pass them exactly
     * in this order.
     */
    public DetailActBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurView blurView,
            @NonNull AppCompatButton btnAdd,
            @NonNull ConstraintLayout clContainImg,
            @NonNull ConstraintLayout clDetail,
            @NonNull FrameLayout flBannerAd,
            @NonNull ImageView imgAdd,
            @NonNull ImageView imgFirstStamp,
            @NonNull ImageView imgSecondStamp,
            @NonNull ToolbarBinding llToolbar,
            @NonNull RecyclerView rvStampPrice,
            @NonNull ShimmerFrameLayout shimmerBannerLoad,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TableDetailBinding tlDetail,
            @NonNull AppCompatTextView tvUnlock) {
        // The constructor only assigns its arguments; the @NonNull marks are not checked here.
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnAdd = btnAdd;
        this.clContainImg = clContainImg;
        this.clDetail = clDetail;
        this.flBannerAd = flBannerAd;
        this.imgAdd = imgAdd;
        this.imgFirstStamp = imgFirstStamp;
        this.imgSecondStamp = imgSecondStamp;
        this.llToolbar = llToolbar;
        this.rvStampPrice = rvStampPrice;
        this.shimmerBannerLoad = shimmerBannerLoad;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tlDetail = tlDetail;
        this.tvUnlock = tvUnlock;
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
