/*
 * Immutable holder of the category screen's views. The constructor stores the root, the banner
 * container, the nested toolbar binding, the tab strip and the pager, and getRoot hands back the
 * root as a ConstraintLayout.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of category_act (llToolbar, tlCategoryStamps, vpCategoryStamps under the names
 * CategoryActivity reads). CategoryActivity.inflateBinding looks the views up and builds it.
 */
public final class CategoryActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flBannerAd;
    /**
     * This is a nested binding, not a view, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public CategoryActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBannerAd,
            @NonNull ToolbarBinding toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flBannerAd = flBannerAd;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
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
