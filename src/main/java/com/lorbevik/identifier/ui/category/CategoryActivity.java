/*
 * Screen that shows stamp categories as tabs over a ViewPager2. The view model is resolved from
 * Koin's default scope. The adapter is built lazily around the categories list, with a click
 * handler that shows an interstitial ad and then opens the detail screen for the tapped stamp.
 * setupViews collects purchase state and the view model's category flow in the lifecycle scope,
 * and first selects a category if the intent carries a CATEGORY extra. setupListeners attaches the
 * adapter and links the tab row to the pager.
 */
package com.lorbevik.identifier.ui.category;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorbevik.identifier.data.model.StampCategory;
import com.lorbevik.identifier.data.model.StampEntity;
import com.lorbevik.identifier.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CategoryActivityBinding;
import unnamed.CategoryAdapter;
import unnamed.CategoryListLoader;
import unnamed.CategoryTabConfigurator;
import unnamed.CategoryViewModel;
import unnamed.OnEachFlow;
import unnamed.PurchaseCollector;
import unnamed.PurchaseUtils;
import unnamed.ToolbarBinding;

public final class CategoryActivity extends BaseActivity<CategoryActivityBinding>
{

    public static final Companion companion;

    /**
     * Resolved only on first access and under a lock, so every access returns the same instance.
     */
    public final Lazy<CategoryViewModel> viewModel;
    /**
     * NONE means no locking; the adapter is created on the first getValue, which setupListeners
     * triggers.
     */
    public final Lazy<CategoryAdapter> adapter;
    /**
     * This is the list the adapter receives when it is first created; the click handler reads this
     * field again at click time.
     */
    public ArrayList<StampCategory> categories;

    static
    {
        companion = new Companion(0);
    }

    public CategoryActivity()
    {
        categories = new ArrayList<>();
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () ->
        {
            ComponentCallbacks owner = this;
            Qualifier qualifier = null;
            Function0 parameters = null;
            // A null qualifier and null parameters ask Koin for the default CategoryViewModel
            // definition.
            return (CategoryViewModel) ComponentCallbackExtKt.getDefaultScope(owner).get(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), qualifier, parameters);
        });
        // A category matches only when indexOf finds the clicked stamp at exactly this position.
        // It gives -1 when the stamp is absent. The loop stops at the first match, so one tap
        // shows one interstitial and opens one detail screen.
        adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new CategoryAdapter(categories, (stampObject, position) -> {
            StampEntity stamp = stampObject;
            int i = position;
            CategoryActivity activity = CategoryActivity.this;
            Iterator iterator = activity.categories.iterator();
            while (iterator.hasNext())
            {
                StampCategory category = (StampCategory) iterator.next();
                // Suppose the tapped stamp sits at index 2 of a category and position is 2: that
                // category matches. Another category holding the same stamp at index 0 is skipped.
                if (category.getItems().indexOf(stamp) == i)
                {
                    AdManager.INSTANCE.showInterstitial(activity, () -> {
                        Context context = activity;
                        // The stamp id is read when the ad callback runs, taken from the matched
                        // category at position i.
                        int detailStampId = category.getItems().get(i).getStampId();

                        // The intent built by DetailActivity's factory carries only this stamp id.
                        context.startActivity(DetailActivity.Companion.createIntent(context, detailStampId));
                        return Unit.INSTANCE;
                    });
                    break;
                }
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public final void setupViews()
    {
        // Purchase state is collected in the lifecycle scope, and PurchaseCollector receives each
        // value until that scope is cancelled.
        Flow<Boolean> flow = PurchaseUtils.purchased;
        PurchaseCollector purchaseCollector = new PurchaseCollector(this);
        FlowKt.launchIn(new OnEachFlow(purchaseCollector, flow), LifecycleOwnerKt.getLifecycleScope(this));

        // With no CATEGORY extra, selectedCategory keeps whatever value the view model already
        // holds.
        String category = getIntent().getStringExtra("CATEGORY");
        if (category != null)
        {
            CategoryViewModel viewModel = this.viewModel.getValue();

            // The repository maps the extra's string to a category, which becomes the selected
            // value.
            viewModel.selectedCategory.setValue(viewModel.repository.getCategory(category));
        }

        // Each emission of the view model's category flow goes to CategoryListLoader; a StateFlow
        // delivers its current value as soon as collection starts.
        StateFlow categoryFlow = viewModel.getValue().categoryFlow;
        CategoryListLoader categoryListLoader = new CategoryListLoader(this);
        FlowKt.launchIn(new OnEachFlow(categoryListLoader, categoryFlow), LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    public final void observeData()
    {
        CategoryActivityBinding binding = getBinding();
        final ToolbarBinding toolbar = binding.toolbar;
        // The toolbar's action image gets a BackClickListener bound to this activity.
        toolbar.imgAction.setOnClickListener(new BackClickListener(this, 0));
    }

    @Override
    public final void setupListeners()
    {
        CategoryActivityBinding binding = getBinding();
        String string = getString(com.lanvazo.stampsnap.R.string.category);
        binding.toolbar.tvTitle.setText(string);
        // This first access to adapter creates it around the current categories list.
        binding.viewPager.setAdapter(adapter.getValue());
        // Swiping is turned off, so pages change through the tabs rather than by gesture.
        binding.viewPager.setUserInputEnabled(false);
        // attach keeps tab selection and pager position in step; CategoryTabConfigurator sets up
        // each tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CategoryTabConfigurator(this, 13)).attach();
    }

    @Override
    public final CategoryActivityBinding inflateBinding(LayoutInflater inflater)
    {
        // Inflated without a parent and left unattached; the binding constructor below casts the
        // root to ConstraintLayout.
        View view = inflater.inflate(com.lanvazo.stampsnap.R.layout.category_act, null, false);
        // i always holds the ID being looked up, so a failure names the first missing view. If
        // flBannerAd exists but llToolbar does not, the message names llToolbar.
        int i = com.lanvazo.stampsnap.R.id.flBannerAd;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.flBannerAd);
        if (frameLayout != null)
        {
            i = com.lanvazo.stampsnap.R.id.llToolbar;
            View llToolbar = ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.llToolbar);
            if (llToolbar != null)
            {
                // The toolbar is an included layout, bound through its own binding class.
                ToolbarBinding bind = ToolbarBinding.bind(llToolbar);
                i = com.lanvazo.stampsnap.R.id.tlCategoryStamps;
                TabLayout tlCategoryStamps = (TabLayout) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.tlCategoryStamps);
                if (tlCategoryStamps != null)
                {
                    i = com.lanvazo.stampsnap.R.id.vpCategoryStamps;
                    ViewPager2 vpCategoryStamps = (ViewPager2) ViewBindings.findChildViewById(view, com.lanvazo.stampsnap.R.id.vpCategoryStamps);
                    if (vpCategoryStamps != null)
                    {
                        CategoryActivityBinding categoryActivityBinding = new CategoryActivityBinding((ConstraintLayout) view, frameLayout, bind, tlCategoryStamps, vpCategoryStamps);
                        return categoryActivityBinding;
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name for the message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static final class Companion
    {
        private Companion() {}

        public Companion(int i)
        {
            this();
        }
    }

}
