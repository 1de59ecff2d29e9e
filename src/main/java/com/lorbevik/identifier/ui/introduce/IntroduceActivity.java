/*
 * Runs a three-page introduction pager whose previous, next and start buttons slide in and out as
 * the user moves between pages. inflateBinding builds the view binding. setupViews follows the
 * purchase state, observeData wires the buttons and the dot indicator, and setupListeners installs
 * the pager adapter and a page callback. On each page selection that callback calls the three
 * animate methods, which share the visibility flags below.
 */
package com.lorbevik.identifier.ui.introduce;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvazo.stampsnap.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.BaseActivity;
import unnamed.IndexedClickListener;
import unnamed.IntroduceBinding;
import unnamed.IntroduceFirstFragment;
import unnamed.IntroducePagerAdapter;
import unnamed.IntroducePremiumBannerUpdater;
import unnamed.IntroduceSecondFragment;
import unnamed.IntroduceThirdFragment;
import unnamed.OnEachFlow;
import unnamed.PageButtonClickListener;
import unnamed.PurchaseUtils;

public final class IntroduceActivity extends BaseActivity<IntroduceBinding> {

    public static final int DEFAULT_INT = 0;
    // Each flag is true while its button is hidden, so the next show animates it in.
    public boolean previousVisible = true;
    public boolean startVisible = true;
    public boolean nextVisible = true;

    static {
        new Companion(0);
    }

    /**
     * Shows or hides the next button. A show plays slide_in_left only while nextVisible is true,
     * then clears it. Going from page 0 to page 1 shows the button twice, but only the first show
     * animates. A hide always plays slide_out_left and sets the flag again, and the final
     * visibility is GONE rather than INVISIBLE.
     */
    public static final void animateNextButton(IntroduceActivity introduceActivity, boolean visible) {
        ImageView imgNext = introduceActivity.getBinding().imgNext;
        if (visible) {
            if (introduceActivity.nextVisible) {
                imgNext.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_in_left));
                introduceActivity.nextVisible = false;
            }
        } else {
            imgNext.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_out_left));
            introduceActivity.nextVisible = true;
        }
        imgNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern as animateNextButton for the previous button, with previousVisible as the flag
     * and the right-side slide animations.
     */
    public static final void animatePreviousButton(IntroduceActivity introduceActivity, boolean visible) {
        ImageView imgPrevious = introduceActivity.getBinding().imgPrevious;
        if (visible) {
            if (introduceActivity.previousVisible) {
                imgPrevious.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_in_right));
                introduceActivity.previousVisible = false;
            }
        } else {
            imgPrevious.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_out_right));
            introduceActivity.previousVisible = true;
        }
        imgPrevious.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern again for the start label, with startVisible as the flag; it uses the same
     * right-side slide animations as the previous button.
     */
    public static final void animateStartButton(IntroduceActivity introduceActivity, boolean visible) {
        View tvStart = introduceActivity.getBinding().tvStart;
        if (visible) {
            if (introduceActivity.startVisible) {
                tvStart.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_in_right));
                introduceActivity.startVisible = false;
            }
        } else {
            tvStart.startAnimation(AnimationUtils.loadAnimation(introduceActivity, R.anim.slide_out_right));
            introduceActivity.startVisible = true;
        }
        tvStart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setupViews() {
        // Collects PurchaseUtils.purchased through OnEachFlow with an
        // IntroducePremiumBannerUpdater bound to this activity, in the lifecycle scope, so
        // collection is cancelled when the activity is destroyed.
        FlowKt.launchIn(new OnEachFlow(new IntroducePremiumBannerUpdater(this), PurchaseUtils.purchased), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final void observeData() {
        IntroduceBinding binding = getBinding();
        // Next and previous share one listener class that holds the binding, and the integer
        // argument selects the button it serves.
        binding.imgNext.setOnClickListener(new PageButtonClickListener(binding, 0));
        binding.imgPrevious.setOnClickListener(new PageButtonClickListener(binding, 1));
        binding.tvStart.setOnClickListener(new IndexedClickListener(this, 2));
        DotsIndicator dotsIndicator = binding.dotsIndicator;
        ViewPager2 viewPager2 = binding.viewPagerIntroduce;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPagerIntroduce");
        // The dots follow the pager's page count and current page.
        dotsIndicator.attachTo(viewPager2);
    }

    @Override
    public final void setupListeners() {
        // List order fixes the page indices 0, 1 and 2 that onPageSelected switches on.
        ArrayList pagerFragments = new ArrayList(Arrays.asList(new Fragment[]{new IntroduceFirstFragment(), new IntroduceSecondFragment(), new IntroduceThirdFragment()}));
        ViewPager2 viewPager2 = getBinding().viewPagerIntroduce;
        viewPager2.setAdapter(new IntroducePagerAdapter(this, pagerFragments));
        viewPager2.setCurrentItem(0);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                // Page 0 shows only next, page 1 shows previous and next, and page 2 shows
                // previous and start while hiding next.
                if (i == 0) {
                    IntroduceActivity.animatePreviousButton(IntroduceActivity.this, false);
                    IntroduceActivity.animateStartButton(IntroduceActivity.this, false);
                    IntroduceActivity.animateNextButton(IntroduceActivity.this, true);
                } else if (i == 1) {
                    IntroduceActivity.animatePreviousButton(IntroduceActivity.this, true);
                    IntroduceActivity.animateStartButton(IntroduceActivity.this, false);
                    IntroduceActivity.animateNextButton(IntroduceActivity.this, true);
                } else {
                    // Any index other than 0 to 2 leaves all three buttons as they are; the
                    // adapter here is given exactly three fragments.
                    if (i != 2) {
                        return;
                    }
                    IntroduceActivity.animatePreviousButton(IntroduceActivity.this, true);
                    IntroduceActivity.animateStartButton(IntroduceActivity.this, true);
                    IntroduceActivity.animateNextButton(IntroduceActivity.this, false);
                }
            }
        });
    }

    /**
     * Inflates introduce_act without a parent and looks up each required child in turn. i always
     * holds the ID being looked up, so a null lookup falls through to the exception carrying that
     * ID. For example, if imgNext is absent, the message names imgNext's resource.
     */
    @Override
    public final IntroduceBinding inflateBinding(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.introduce_act, null, false);
        int i = R.id.dotsIndicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(inflate, R.id.dotsIndicator);
        if (dotsIndicator != null) {
            i = R.id.flBannerAd;
            FrameLayout flBannerAd = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBannerAd);
            if (flBannerAd != null) {
                i = R.id.imgNext;
                ImageView imgNext = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgNext);
                if (imgNext != null) {
                    i = R.id.imgPrevious;
                    ImageView imgPrevious = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPrevious);
                    if (imgPrevious != null) {
                        i = R.id.tvStart;
                        TextView tvStart = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStart);
                        if (tvStart != null) {
                            i = R.id.viewPagerIntroduce;
                            ViewPager2 viewPagerIntroduce = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPagerIntroduce);
                            if (viewPagerIntroduce != null) {
                                return new IntroduceBinding((ConstraintLayout) inflate, dotsIndicator, flBannerAd, imgNext, imgPrevious, tvStart, viewPagerIntroduce);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
