/*
 * Drives the home screen. It binds the home layout, shares a HomeViewModel with its host activity,
 * and keeps the views in step with three flows: the purchase state, the most-valuable list and the
 * categories. Clicks on cards, buttons and the toolbar action go to HomeClickListener instances
 * that are told apart by an integer code. Opening a category or a most-valuable row is handed to
 * AdManager's interstitial as a small Function0, which starts the target activity when it runs.
 * The view model and the row adapter are both created lazily on their first read.
 */
package com.lorbevik.identifier.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorbevik.identifier.data.model.MostValuableData;
import com.lorbevik.identifier.data.model.StampCategory;
import com.lorbevik.identifier.ui.category.CategoryActivity;

import java.util.ArrayList;

import unnamed.HomePremiumBannerUpdater;
import unnamed.PurchaseUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.HomeMostValuableCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import unnamed.FragmentHomeBinding;
import kotlin.jvm.functions.Function0;
import unnamed.HomeClickListener;
import unnamed.HomeViewModel;
import androidx.fragment.app.FragmentActivity;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelLazy;
import unnamed.MostValuableAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnEachFlow;
import unnamed.AdManager;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.HomeCategoriesCollector;
import unnamed.ToolbarBinding;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    public static final int STABLE;
    /**
     * Resolves HomeViewModel from the activity's store on the first getValue call and returns that
     * same instance afterwards. A first read before the fragment is attached throws from
     * requireActivity.
     */
    public final ViewModelLazy viewModel;
    /**
     * Shared by two users. The row adapter is built over this list instance, and OpenDetailAction
     * indexes it with a tapped row's position at the moment the action runs.
     */
    public final ArrayList<MostValuableData> mostValuable;
    public final ArrayList<StampCategory> categories;
    /**
     * Built on the first adapter.getValue call, which is in setupObservers.
     * LazyThreadSafetyMode.NONE takes no lock, so that first read must not race between threads.
     */
    public final Lazy<MostValuableAdapter> adapter;

    static {
        STABLE = 0;
        new HomeFragment.Companion(0);
    }

    public HomeFragment() {
        // All three producers point at the host activity. The view model is therefore keyed by
        // HomeViewModel's class in the activity's store and outlives this fragment for as long as
        // that store lives.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        ActivityViewModelStoreProvider storeProducer = new ActivityViewModelStoreProvider(this);
        // Passing a null producer makes the extras provider fall straight back to the activity's
        // default CreationExtras.
        ActivityCreationExtrasProvider extrasProducer = new ActivityCreationExtrasProvider(null, this);
        ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(this);
        // ViewModelLazy calls none of the producers here. They run on the first getValue call,
        // which must come after attachment.
        viewModel = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        mostValuable = new ArrayList<>();
        categories = new ArrayList<>();
        // Creates the adapter over this fragment's own mostValuable list, with a
        // MostValuableClickHandler that receives row positions.
        final class AdapterInitializer extends Lambda<MostValuableAdapter> implements Function0<MostValuableAdapter> {
            @Override
            public final MostValuableAdapter invoke() {
                return new MostValuableAdapter(HomeFragment.this.mostValuable,
                        new MostValuableClickHandler(HomeFragment.this));
            }

            public AdapterInitializer() {
                super(0);
            }
        }
        adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdapterInitializer());
    }

    // Binds the views of fragment_home; the first missing view is reported by its resource name.
    @Override
    public final FragmentHomeBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and is not attached. Its root is later cast to
        // ConstraintLayout for the binding, so the layout's top element must be one.
        View view = inflater.inflate(com.lanvazo.stampsnap.R.layout.fragment_home, null, false);
        // missingId is set to each ID just before that view is looked up. When a lookup returns
        // null and the nesting falls through, missingId names that view. For example, if btnSearch
        // is found but clPremium is not, the exception reports clPremium's resource name.
        int missingId = com.lanvazo.stampsnap.R.id.btnSearch;
        AppCompatButton btnSearch = (AppCompatButton) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.btnSearch);
        if (btnSearch != null) {
            missingId = com.lanvazo.stampsnap.R.id.clPremium;
            ConstraintLayout clPremium = (ConstraintLayout) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.clPremium);
            if (clPremium != null) {
                missingId = com.lanvazo.stampsnap.R.id.clToolbar;
                View toolbarView = ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.clToolbar);
                if (toolbarView != null) {
                    // The toolbar is bound as a nested ToolbarBinding, so its own children are
                    // resolved by ToolbarBinding.bind and not here.
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    missingId = com.lanvazo.stampsnap.R.id.cvAirmail;
                    CardView cvAirmail = (CardView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.cvAirmail);
                    if (cvAirmail != null) {
                        missingId = com.lanvazo.stampsnap.R.id.cvCamera;
                        CardView cvCamera = (CardView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.cvCamera);
                        if (cvCamera != null) {
                            missingId = com.lanvazo.stampsnap.R.id.cvFlag;
                            CardView cvFlag = (CardView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.cvFlag);
                            if (cvFlag != null) {
                                missingId = com.lanvazo.stampsnap.R.id.cvGallery;
                                CardView cvGallery = (CardView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.cvGallery);
                                if (cvGallery != null) {
                                    missingId = com.lanvazo.stampsnap.R.id.cvPostageDue;
                                    CardView cvPostageDue = (CardView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.cvPostageDue);
                                    if (cvPostageDue != null) {
                                        missingId = com.lanvazo.stampsnap.R.id.cvPresidential;
                                        CardView cvPresidential = (CardView) ViewBindings.findChildViewById(view,
                                                com.lanvazo.stampsnap.R.id.cvPresidential);
                                        if (cvPresidential != null) {
                                            missingId = com.lanvazo.stampsnap.R.id.flBannerAd;
                                            FrameLayout flBannerAd = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    com.lanvazo.stampsnap.R.id.flBannerAd);
                                            if (flBannerAd != null) {
                                                missingId = com.lanvazo.stampsnap.R.id.goPremium;
                                                // This view and several text labels below are only
                                                // checked for presence. A missing one still aborts
                                                // binding, but none of them is stored in the
                                                // binding.
                                                if ((TextView) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.goPremium)
                                                        != null) {
                                                    missingId = com.lanvazo.stampsnap.R.id.imgBannerPremium;
                                                    ImageView imgBannerPremium = (ImageView) ViewBindings.findChildViewById(view,
                                                            com.lanvazo.stampsnap.R.id.imgBannerPremium);
                                                    if (imgBannerPremium != null) {
                                                        missingId = com.lanvazo.stampsnap.R.id.rvMostValuable;
                                                        RecyclerView rvMostValuable = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                com.lanvazo.stampsnap.R.id.rvMostValuable);
                                                        if (rvMostValuable != null) {
                                                            missingId = com.lanvazo.stampsnap.R.id.shimmerFrameLayout;
                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                                                    com.lanvazo.stampsnap.R.id.shimmerFrameLayout);
                                                            if (shimmerFrameLayout != null) {
                                                                missingId = com.lanvazo.stampsnap.R.id.tvAirmail;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                        com.lanvazo.stampsnap.R.id.tvAirmail) != null) {
                                                                    missingId = com.lanvazo.stampsnap.R.id.tvCategories;
                                                                    if ((TextView) ViewBindings.findChildViewById(view,
                                                                            com.lanvazo.stampsnap.R.id.tvCategories) != null) {
                                                                        missingId = com.lanvazo.stampsnap.R.id.tvFlag;
                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                com.lanvazo.stampsnap.R.id.tvFlag) != null) {
                                                                            missingId = com.lanvazo.stampsnap.R.id.tvMostValuable;
                                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                                    com.lanvazo.stampsnap.R.id.tvMostValuable) != null) {
                                                                                missingId = com.lanvazo.stampsnap.R.id.tvPostageDue;
                                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                        com.lanvazo.stampsnap.R.id.tvPostageDue) != null) {
                                                                                    missingId = com.lanvazo.stampsnap.R.id.tvPremium;
                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                            com.lanvazo.stampsnap.R.id.tvPremium) != null) {
                                                                                        missingId = com.lanvazo.stampsnap.R.id.tvPresidential;
                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                com.lanvazo.stampsnap.R.id.tvPresidential) != null) {
                                                                                            missingId = com.lanvazo.stampsnap.R.id.tvQuickActions;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                                                    com.lanvazo.stampsnap.R.id.tvQuickActions) != null) {
                                                                                                // Reached only when every lookup above has
                                                                                                // succeeded.
                                                                                                return new FragmentHomeBinding((ConstraintLayout) view, btnSearch,
                                                                                                        clPremium, toolbarBinding, cvAirmail, cvCamera, cvFlag, cvGallery,
                                                                                                        cvPostageDue, cvPresidential, flBannerAd, imgBannerPremium, rvMostValuable,
                                                                                                        shimmerFrameLayout);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        // The purchase state comes from PurchaseUtils rather than from the view model, and each
        // value it emits is passed to HomePremiumBannerUpdater.
        Flow purchased = PurchaseUtils.purchased;
        HomePremiumBannerUpdater bannerUpdater = new HomePremiumBannerUpdater(this);
        // Each flow is wrapped so its collector runs on every emission. launchIn starts collection
        // in the fragment's lifecycleScope, which is cancelled when the fragment's lifecycle is
        // destroyed. Calling setupObservers a second time starts a second set of collectors.
        FlowKt.launchIn(new OnEachFlow(bannerUpdater, purchased), LifecycleOwnerKt.getLifecycleScope(this));
        // This first viewModel.getValue call creates the activity-scoped HomeViewModel, or fetches
        // it if it already exists.
        StateFlow mostValuableFlow = ((HomeViewModel) viewModel.getValue()).mostValuableFlow;
        HomeMostValuableCollector mostValuableCollector = new HomeMostValuableCollector(this);
        FlowKt.launchIn(new OnEachFlow(mostValuableCollector, mostValuableFlow), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow categoriesFlow = ((HomeViewModel) viewModel.getValue()).categoriesFlow;
        HomeCategoriesCollector categoriesCollector = new HomeCategoriesCollector(this);
        FlowKt.launchIn(new OnEachFlow(categoriesCollector, categoriesFlow), LifecycleOwnerKt.getLifecycleScope(this));
        // The adapter is created by the adapter.getValue call below. It is attached with a
        // LinearLayoutManager built from the RecyclerView's context, which lays rows out
        // vertically by default.
        RecyclerView recyclerView = getBinding().rvMostValuable;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter.getValue());
    }

    @Override
    public final void setupClickListeners() {
        FragmentHomeBinding binding = getBinding();
        // Listeners are told apart only by their integer code, which runs from 0 to 8. The camera
        // card gets 8 and the gallery card gets 7, so the codes do not follow the order in which
        // listeners are set.
        binding.btnSearch.setOnClickListener(new HomeClickListener(this, 0));
        binding.imgBannerPremium.setOnClickListener(new HomeClickListener(this, 1));
        binding.clToolbar.btnAction.setOnClickListener(new HomeClickListener(this, 2));
        binding.cvAirmail.setOnClickListener(new HomeClickListener(this, 3));
        binding.cvPostageDue.setOnClickListener(new HomeClickListener(this, 4));
        binding.cvPresidential.setOnClickListener(new HomeClickListener(this, 5));
        binding.cvFlag.setOnClickListener(new HomeClickListener(this, 6));
        getBinding().cvCamera.setOnClickListener(new HomeClickListener(this, 8));
        getBinding().cvGallery.setOnClickListener(new HomeClickListener(this, 7));
    }

    @Override
    public final void setupToolbarTitle() {
        // Sets the shared toolbar's title from string resources and hides its action image. The
        // toolbar's btnAction keeps the listener set with code 2.
        getBinding().clToolbar.tvTitle.setText(getString(com.lanvazo.stampsnap.R.string.home));
        getBinding().clToolbar.imgAction.setVisibility(View.GONE);
    }

    /**
     * The selected category is written to the view model before and apart from the gate. The
     * category screen is opened only through AdManager's interstitial, and only while the fragment
     * has an activity.
     */
    public final void openCategory(String key) {
        // Reading the view model here needs an attached fragment, since this may be the lazy's
        // first resolution of the activity.
        HomeViewModel value = (HomeViewModel) viewModel.getValue();
        value.selectedCategory.setValue(value.repository.getCategory(key));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Captures only the key. HomeFragment.this is read again when the action runs, so a
            // fragment that has lost its context by then gets a null intent.
            final class OpenCategoryAction extends Lambda implements Function0 {
                public final String keyCategory;

                @Override
                public Object invoke() {
                    startCategory();
                    return Unit.INSTANCE;
                }

                public final void startCategory() {
                    Fragment fragment = HomeFragment.this;
                    Context context = fragment.getContext();
                    Intent intent;
                    if (context != null) {
                        String category = keyCategory;
                        Intrinsics.checkNotNullParameter(category, "category");
                        // The key passed to openCategory travels to CategoryActivity as the
                        // "CATEGORY" string extra.
                        intent = new Intent(context, CategoryActivity.class).putExtra("CATEGORY", category);
                        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    } else {
                        intent = null;
                    }
                    fragment.startActivity(intent);
                }

                public OpenCategoryAction(String keyCategory) {
                    super(0);
                    this.keyCategory = keyCategory;
                }
            }
            // The activity reference is taken now, not when the action fires. AdManager receives
            // the deferred action and decides when it runs.
            AdManager.INSTANCE.showInterstitial(activity, new OpenCategoryAction(key));
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(int marker) {
            this();
        }
    }
}
