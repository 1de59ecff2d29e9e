/*
 * Holds the result screen's views: the photo and its placeholder, the matches grid and its
 * placeholder, the toolbar's nested binding and the ad container. There is no bind method; the
 * caller finds each view and passes it to the public constructor, whose NonNull marks are
 * annotations only, not checks.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of result_act: the cut photo, the matches grid, their placeholders and the banner. */
public final class ResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final ImageView imgStamp;
    /**
     * This is a nested binding, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding llToolbar;
    @NonNull
    public final RecyclerView rvStampResult;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerImgLoad;

    public ResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBannerAd,
                         @NonNull ImageView imgStamp, @NonNull ToolbarBinding llToolbar,
                         @NonNull RecyclerView rvStampResult, @NonNull ShimmerFrameLayout shimmerFrameLayout,
                         @NonNull ShimmerFrameLayout shimmerImgLoad) {
        this.rootView = rootView;
        this.flBannerAd = flBannerAd;
        this.imgStamp = imgStamp;
        this.llToolbar = llToolbar;
        this.rvStampResult = rvStampResult;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerImgLoad = shimmerImgLoad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
