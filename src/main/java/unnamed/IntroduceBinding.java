/*
 * Holds the introduction screen's views so code can reach them without lookups: the page pager and
 * its dots, the next and previous arrows, the start text and the ad container. There is no bind
 * method; the caller finds each view and passes it to the public constructor, whose NonNull marks
 * are annotations only, not checks.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** View binding of introduce_act, built by IntroduceActivity.inflateBinding. */
public final class IntroduceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DotsIndicator dotsIndicator;
    /**
     * IntroducePremiumBannerUpdater shows or hides this container and loads the banner into it.
     */
    @NonNull
    public final FrameLayout flBannerAd;
    @NonNull
    public final ImageView imgNext;
    @NonNull
    public final ImageView imgPrevious;
    @NonNull
    public final TextView tvStart;
    /**
     * PageButtonClickListener moves this pager's current item one page forward or back.
     */
    @NonNull
    public final ViewPager2 viewPagerIntroduce;

    public IntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator,
                            @NonNull FrameLayout flBannerAd, @NonNull ImageView imgNext,
                            @NonNull ImageView imgPrevious, @NonNull TextView tvStart,
                            @NonNull ViewPager2 viewPagerIntroduce) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.flBannerAd = flBannerAd;
        this.imgNext = imgNext;
        this.imgPrevious = imgPrevious;
        this.tvStart = tvStart;
        this.viewPagerIntroduce = viewPagerIntroduce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
