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

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CategoryActivityBinding;
import unnamed.CategoryAdapter;
import unnamed.CategoryListLoader;
import unnamed.CategoryTabConfigurator;
import unnamed.CategoryViewModel;
import unnamed.PurchaseCollector;
import unnamed.PurchaseUtils;
import unnamed.ToolbarBinding;
import unnamed.ag;
import unnamed.b00;
import unnamed.gc0;
import unnamed.kq;
import unnamed.mb0;
import unnamed.on;
import unnamed.pa0;
import unnamed.pq0;
import unnamed.un;
import unnamed.wz;
import unnamed.yr0;
import unnamed.zr0;
import unnamed.zz;

public final class CategoryActivity extends BaseActivity
{

    public static final Companion companion;

    public final wz viewModel$delegate;
    public final wz adapter$delegate;
    /**
     * Created before the delegates so the adapter lambda always reads a non-null list.
     */
    public ArrayList categories;

    static
    {
        companion = new Companion(0);
    }

    public CategoryActivity()
    {
        categories = new ArrayList();
        viewModel$delegate = zz.a(b00.SYNCHRONIZED, () ->
        {
            ComponentCallbacks owner = this;
            pa0 qualifier = null;
            kq parameters = null;
            return ag.y(owner).a(parameters, gc0.a(CategoryViewModel.class), qualifier);
        });
        // A category matches only when indexOf finds the clicked stamp at exactly this position.
        // It gives -1 when the stamp is absent. The loop keeps going after a match, so every
        // matching category triggers its own interstitial.
        adapter$delegate = zz.a(b00.NONE, () -> new CategoryAdapter(categories, (stampObject, position) -> {
            StampEntity stampId = (StampEntity) stampObject;
            int i = ((Number) position).intValue();
            CategoryActivity activity = CategoryActivity.this;
            Iterator iterator = activity.categories.iterator();
            while (iterator.hasNext())
            {
                StampCategory category = (StampCategory) iterator.next();
                if (category.getItems().indexOf(stampId) == i)
                {
                    AdManager.INSTANCE.getClass();
                    AdManager.INSTANCE.getValue().get().showInterstitial(activity, () -> {
                        Context context = activity;
                        DetailActivity.Companion detailCompanion = DetailActivity.Companion;
                        // The id is read when the interstitial callback runs, from the category's
                        // list as it is at that moment.
                        int detailStampId = ((StampEntity) category.getItems().get(i)).getStampId();

                        detailCompanion.getClass();
                        context.startActivity(DetailActivity.Companion.createIntent(context, detailStampId));
                        return pq0.a;
                    });
                }
            }
            return pq0.a;
        }));
    }

    @Override
    public final void setupViews()
    {
        PurchaseUtils.INSTANCE.getClass();
        on flow = PurchaseUtils.purchased;
        PurchaseCollector receiver = new PurchaseCollector(this, null);
        ag.K(new un(receiver, flow), ag.z(this));

        // Without a CATEGORY extra, no category is selected on the view model.
        String stringExtra = getIntent().getStringExtra("CATEGORY");
        if (stringExtra != null)
        {
            CategoryViewModel viewModel = (CategoryViewModel) viewModel$delegate.getValue();
            viewModel.getClass();

            // The selection is set before collection of categoryFlow starts below.
            viewModel.selectedCategory.setValue(viewModel.repository.getCategory(stringExtra));
        }

        mb0 categoryFlow = ((CategoryViewModel) viewModel$delegate.getValue()).categoryFlow;
        CategoryListLoader receiver2 = new CategoryListLoader(this, null);
        ag.K(new un(receiver2, categoryFlow), ag.z(this));
    }

    @Override
    public final void observeData()
    {
        CategoryActivityBinding binding = (CategoryActivityBinding) getBinding();
        final ToolbarBinding toolbar = binding.toolbar;
        ((ImageView) toolbar.backButton).setOnClickListener(new BackClickListener(this, 0));
    }

    @Override
    public final void setupListeners()
    {
        CategoryActivityBinding binding = (CategoryActivityBinding) getBinding();
        String string = getString(com.lanvazo.stampsnap.R.string.category);
        binding.toolbar.title.setText(string);
        binding.viewPager.setAdapter((CategoryAdapter) adapter$delegate.getValue());
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.setUserInputEnabled(false);
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter, so the adapter must be
        // set first.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new CategoryTabConfigurator(this, 13)).attach();
    }

    @Override
    public final yr0 inflateBinding(LayoutInflater inflater)
    {
        // Inflated without a parent. The root is cast to ConstraintLayout when the binding is
        // built.
        View view = inflater.inflate(com.lanvazo.stampsnap.R.layout.category_act, null, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        int i = com.lanvazo.stampsnap.R.id.flBannerAd;
        FrameLayout frameLayout = (FrameLayout) zr0.a(com.lanvazo.stampsnap.R.id.flBannerAd, view);
        if (frameLayout != null)
        {
            i = com.lanvazo.stampsnap.R.id.llToolbar;
            View llToolbar = zr0.a(com.lanvazo.stampsnap.R.id.llToolbar, view);
            if (llToolbar != null)
            {
                ToolbarBinding bind = ToolbarBinding.bind(llToolbar);
                i = com.lanvazo.stampsnap.R.id.tlCategoryStamps;
                TabLayout tlCategoryStamps = (TabLayout) zr0.a(com.lanvazo.stampsnap.R.id.tlCategoryStamps, view);
                if (tlCategoryStamps != null)
                {
                    i = com.lanvazo.stampsnap.R.id.vpCategoryStamps;
                    ViewPager2 vpCategoryStamps = (ViewPager2) zr0.a(com.lanvazo.stampsnap.R.id.vpCategoryStamps, view);
                    if (vpCategoryStamps != null)
                    {
                        CategoryActivityBinding categoryActivityBinding = new CategoryActivityBinding((ConstraintLayout) view, frameLayout, bind, tlCategoryStamps, vpCategoryStamps);
                        return categoryActivityBinding;
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static final class Companion
    {
        private Companion() {}

        /**
         * The int argument is ignored.
         */
        public Companion(int i)
        {
            this();
        }
    }

}
