/*
 * Shows a tutorial screen with a toolbar and a banner-ad slot. setupViews feeds each emission of
 * PurchaseUtils.purchased to TutorialPremiumBannerUpdater in the lifecycle scope. observeData
 * wires the toolbar action button, and setupListeners sets the toolbar title. inflateBinding
 * checks that every required view in the layout is present before building a TutorialBinding that
 * holds only the root, the banner frame and the toolbar.
 */
package com.lorbevik.identifier.ui.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.lanvazo.stampsnap.R;

import kotlinx.coroutines.flow.FlowKt;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.OnEachFlow;
import unnamed.OnStartFlow;
import unnamed.PurchaseUtils;
import unnamed.ToolbarBinding;
import unnamed.TutorialBinding;
import unnamed.TutorialPremiumBannerUpdater;

public final class TutorialActivity extends BaseActivity<TutorialBinding> {
    public static final int DEFAULT_VALUE = 0;

    public TutorialActivity() {
    }

    @Override
    public final void setupViews() {
        OnStartFlow purchased = PurchaseUtils.purchased;
        TutorialPremiumBannerUpdater tutorialState = new TutorialPremiumBannerUpdater(this);
        // The Job returned by launchIn is not kept. The collection ends when the lifecycle scope
        // is cancelled on destroy.
        FlowKt.launchIn(new OnEachFlow(tutorialState, purchased), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final void observeData() {
        // The 7 is passed to ActionClickListener as is, while the result screen passes 4 to the
        // same class.
        getBinding().llToolbar.imgAction.setOnClickListener(new ActionClickListener(this, 7));
    }

    @Override
    public final void setupListeners() {
        TutorialBinding rootView = getBinding();
        ToolbarBinding toolbar = rootView.llToolbar;
        // Same title pattern as the result screen, but with the tutorial string resource.
        String string = getString(R.string.tutorial);
        TextView textView = toolbar.tvTitle;
        textView.setText(string);
    }

    @Override
    public final TutorialBinding inflateBinding(LayoutInflater inflater) {
        // Inflated detached, with no parent and attachToRoot false.
        View inflate = inflater.inflate(R.layout.tutorial_act, null, false);
        // i holds the id reported when a required view is missing
        int i = R.id.cvBackground;
        // Sixteen views are checked in a fixed order. Fourteen of them (the four cards, imgCorrect
        // and the nine text views) only have to exist and are not kept in the binding.
        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cvBackground)) != null) {
            i = R.id.cvLeveling;
            if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cvLeveling)) != null) {
                i = R.id.cvPerspective;
                if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cvPerspective)) != null) {
                    i = R.id.cvPlacing;
                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.cvPlacing)) != null) {
                        i = R.id.flBannerAd;
                        FrameLayout bannerAdLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBannerAd);
                        if (bannerAdLayout != null) {
                            i = R.id.imgCorrect;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgCorrect)) != null) {
                                i = R.id.llToolbar;
                                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.llToolbar);
                                if (toolbarView != null) {
                                    // The toolbar is bound as soon as it is found. A later missing
                                    // view still throws, and this binding is then discarded.
                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                    i = R.id.tvBackground;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvBackground)) != null) {
                                        i = R.id.tvBackgroundTip;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvBackgroundTip)) != null) {
                                            i = R.id.tvGuideTip;
                                            // Example: if tvGuideTip is absent, i has just been
                                            // set to R.id.tvGuideTip, so the chain stops here and
                                            // the exception names tvGuideTip, even though every
                                            // earlier view passed.
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvGuideTip)) != null) {
                                                i = R.id.tvLeveling;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvLeveling)) != null) {
                                                    i = R.id.tvLevelingTip;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvLevelingTip)) != null) {
                                                        i = R.id.tvPerspective;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPerspective)) != null) {
                                                            i = R.id.tvPerspectiveTip;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPerspectiveTip)) != null) {
                                                                i = R.id.tvPlacing;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPlacing)) != null) {
                                                                    i = R.id.tvPlacingTip;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPlacingTip)) != null) {
                                                                        // The root is cast to ConstraintLayout, so
                                                                        // tutorial_act must have one as its top element, and
                                                                        // any other root throws ClassCastException.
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
        // Reached only when a lookup returned null. i then holds the id of the first missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
