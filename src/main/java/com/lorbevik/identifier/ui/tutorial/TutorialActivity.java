package com.lorbevik.identifier.ui.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvazo.stampsnap.R;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.OnEachFlow;
import unnamed.OnStartFlow;
import unnamed.PurchaseUtils;
import unnamed.ResultUtils;
import unnamed.ToolbarBinding;
import unnamed.TutorialBinding;
import unnamed.TutorialPremiumBannerUpdater;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Tutorial screen. Its binding keeps only the root, the banner frame and the toolbar. All the
 * other views are required but unused here.
 */
public final class TutorialActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public TutorialActivity() {
    }

    @Override
    public final void setupViews() {
        PurchaseUtils.INSTANCE.getClass();
        OnStartFlow purchased = PurchaseUtils.purchased;
        TutorialPremiumBannerUpdater tutorialState = new TutorialPremiumBannerUpdater(this, null);
        // The purchase flow is collected in the activity scope, so banner updates stop when the
        // activity ends.
        ResultUtils.collectIn(new OnEachFlow(tutorialState, purchased), ResultUtils.activityScope(this));
    }

    /**
     * This only wires the toolbar action button. The 7 is passed through to ActionClickListener as
     * is.
     */
    @Override
    public final void observeData() {
        ((ImageView) ((TutorialBinding) getBinding()).llToolbar.imgAction).setOnClickListener(new ActionClickListener(this, 7));
    }

    /**
     * This only sets the toolbar title to the tutorial string.
     */
    @Override
    public final void setupListeners() {
        TutorialBinding rootView = (TutorialBinding) getBinding();
        ToolbarBinding toolbar = rootView.llToolbar;
        String string = getString(R.string.tutorial);
        TextView textView = toolbar.tvTitle;
        textView.setText(string);
    }

    /**
     * Inflated without a parent. The cards, image and tip texts are only checked for presence. The
     * check order decides which id is reported when several views are missing.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.tutorial_act, null, false);
        // i holds the id reported when a required view is missing
        int i = R.id.cvBackground;
        if (((CardView) ViewBindings.findChildViewById(R.id.cvBackground, inflate)) != null) {
            i = R.id.cvLeveling;
            if (((CardView) ViewBindings.findChildViewById(R.id.cvLeveling, inflate)) != null) {
                i = R.id.cvPerspective;
                if (((CardView) ViewBindings.findChildViewById(R.id.cvPerspective, inflate)) != null) {
                    i = R.id.cvPlacing;
                    if (((CardView) ViewBindings.findChildViewById(R.id.cvPlacing, inflate)) != null) {
                        i = R.id.flBannerAd;
                        FrameLayout bannerAdLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.flBannerAd, inflate);
                        if (bannerAdLayout != null) {
                            i = R.id.imgCorrect;
                            if (((ImageView) ViewBindings.findChildViewById(R.id.imgCorrect, inflate)) != null) {
                                i = R.id.llToolbar;
                                View toolbarView = ViewBindings.findChildViewById(R.id.llToolbar, inflate);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                    i = R.id.tvBackground;
                                    if (((TextView) ViewBindings.findChildViewById(R.id.tvBackground, inflate)) != null) {
                                        i = R.id.tvBackgroundTip;
                                        if (((TextView) ViewBindings.findChildViewById(R.id.tvBackgroundTip, inflate)) != null) {
                                            i = R.id.tvGuideTip;
                                            if (((TextView) ViewBindings.findChildViewById(R.id.tvGuideTip, inflate)) != null) {
                                                i = R.id.tvLeveling;
                                                if (((TextView) ViewBindings.findChildViewById(R.id.tvLeveling, inflate)) != null) {
                                                    i = R.id.tvLevelingTip;
                                                    if (((TextView) ViewBindings.findChildViewById(R.id.tvLevelingTip, inflate)) != null) {
                                                        i = R.id.tvPerspective;
                                                        if (((TextView) ViewBindings.findChildViewById(R.id.tvPerspective, inflate)) != null) {
                                                            i = R.id.tvPerspectiveTip;
                                                            if (((TextView) ViewBindings.findChildViewById(R.id.tvPerspectiveTip, inflate)) != null) {
                                                                i = R.id.tvPlacing;
                                                                if (((TextView) ViewBindings.findChildViewById(R.id.tvPlacing, inflate)) != null) {
                                                                    i = R.id.tvPlacingTip;
                                                                    if (((TextView) ViewBindings.findChildViewById(R.id.tvPlacingTip, inflate)) != null) {
                                                                        // The root is cast to ConstraintLayout, so
                                                                        // tutorial_act's root must be one.
                                                                        return new TutorialBinding((ConstraintLayout) inflate, bannerAdLayout, toolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If tvPlacingTip were the first missing view, the message would end with that id's full
        // resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
