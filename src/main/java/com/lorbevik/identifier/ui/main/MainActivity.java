/*
 * Main screen with a four-page pager that can't be swiped, plus an image path from the gallery or
 * the pictures folder through a square uCrop crop to ResultActivity. The constructor sets up a
 * lazily resolved MainViewModel, obtained through Koin via ViewModelStoreGetter,
 * ActivityStoreProvider and ViewModelCreator, and a lazy pager adapter. onActivityResult sends
 * results 102 and 104 to startCrop. Crop result 69 opens ResultActivity with the cropped file's
 * URI, and onRequestPermissionsResult resumes the camera or gallery action after a grant.
 */
package com.lorbevik.identifier.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvazo.stampsnap.R;
import com.lorbevik.identifier.ui.result.ResultActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import unnamed.AdManager;
import kotlin.collections.ArraysKt;
import unnamed.BaseActivity;
import unnamed.CropOptions;
import unnamed.FileComparator;
import kotlin.jvm.functions.Function0;
import unnamed.IndexedClickListener;
import unnamed.IndexedFileFilter;
import unnamed.IndexedItemSelectedListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.MainBinding;
import unnamed.MainPageChangeCallback;
import unnamed.MainPagerAdapter;
import unnamed.MainViewModel;
import unnamed.CategoryImportJob;
import unnamed.MediaPicker;
import unnamed.PermissionDialogs;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;

public final class MainActivity extends BaseActivity<MainBinding> {

    public static final int DEFAULT_INT = 0;
    /**
     * The first getValue builds the factory from ViewModelCreator and gets MainViewModel from this
     * activity's ViewModelStore; later calls return the same instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, which has no locking, so it must
     * only be read from one thread.
     */
    public final Lazy pagerAdapter;

    static {
        new Companion(0);
    }

    public MainActivity() {
        // The factory is built with no qualifier and no parameters, in Koin's default scope for
        // this activity.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreGetter(this),
                new ViewModelCreator(new ActivityStoreProvider(this),
                        null, null, ComponentCallbackExtKt.getDefaultScope(this))
        );
        final class PagerAdapterFactory extends Lambda<MainPagerAdapter> implements Function0<MainPagerAdapter> {
            public PagerAdapterFactory() {
                super(0);
            }

            @Override
            public final MainPagerAdapter invoke() {
                return new MainPagerAdapter(MainActivity.this);
            }
        }
        this.pagerAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PagerAdapterFactory());
    }

    /**
     * The page switch is handed to AdManager.showInterstitial as a PageSelectAction, so the pager
     * moves only when AdManager invokes that callback, and it jumps without smooth scrolling.
     */
    public final void showPage(int position) {
        MainBinding binding = getBinding();
        AdManager.INSTANCE.showInterstitial(this, new PageSelectAction(binding, position));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 69: crop result, 102: newest photo in the pictures folder, 104: picked image
        if (resultCode == RESULT_OK) {
            // A missing intent or missing output URI ends here silently, and no screen is opened.
            if (requestCode == 69) {
                if (intent != null) {
                    Uri uri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (uri != null) {
                        Intent intentPutExtra = new Intent(this, ResultActivity.class).putExtra(".ui.main.URI_KEY", uri);
                        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
                        startActivity(intentPutExtra);
                        return;
                    }
                    return;
                }
                return;
            }
            if (requestCode == 102) {
                // The pictures folder in app-specific external storage is null when that storage
                // is unavailable; then nothing is cropped.
                File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File[] files = externalFilesDir != null ? externalFilesDir.listFiles(new IndexedFileFilter(2)) : null;
                boolean isEmpty = true;
                if (files != null && files.length > 1) {
                    // Sorting is skipped for zero or one file, and the file at index 0 after
                    // FileComparator's order is the one cropped.
                    ArraysKt.sortWith(files, new FileComparator());
                }
                if (files != null && files.length != 0) {
                    isEmpty = false;
                }
                // isEmpty is false only when files is non-null and non-empty, so files[0] is never
                // read from an empty array.
                Uri uri = isEmpty ? null : Uri.fromFile(files[0]);
                if (uri != null) {
                    startCrop(uri);
                }
                return;
            }
            // Any other request code, or 104 without an intent, is consumed without reaching
            // super.
            if (requestCode != 104 || intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data != null) {
                startCrop(data);
                return;
            }
            return;
        }
        // Only non-OK results reach the base class; OK results are consumed above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // From any page other than the first, back returns the pager to page 0 without animation
        // instead of leaving the activity.
        ViewPager2 viewPager2 = findViewById(R.id.vpHome);
        Integer num = null;
        if (viewPager2 != null) {
            num = Integer.valueOf(viewPager2.getCurrentItem());
        }
        if (num == null || num.intValue() != 0) {
            viewPager2.setCurrentItem(0, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is requested by CameraPermissionAction and 103 by StoragePermissionAction. Each
        // requests one permission, so only the first result is checked. An empty result array, as
        // from an interrupted request, counts as denied.
        if (requestCode == 101) {
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MediaPicker.openCamera(this);
                return;
            } else {
                PermissionDialogs.showDeniedDialog(this);
                return;
            }
        }
        // Codes other than 101 and 103 get only the base handling above.
        if (requestCode != 103) {
            return;
        }
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MediaPicker.openGallery(this);
        } else {
            PermissionDialogs.showDeniedDialog(this);
        }
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void observeData() {
        MainBinding binding = getBinding();
        binding.bnvMenu.setOnItemSelectedListener(new IndexedItemSelectedListener(this, 14));
        binding.fabMedia.setOnClickListener(new IndexedClickListener(this, 3));
    }

    @Override
    public final void setupListeners() {
        MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
        // Runs CategoryImportJob in the view model's scope, so it outlives activity recreation. It
        // is launched again each time setupListeners runs, on the same retained view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CategoryImportJob(mainViewModel));
        MainBinding binding = getBinding();
        ViewPager2 viewPager2 = binding.vpHome;
        viewPager2.setAdapter((MainPagerAdapter) this.pagerAdapter.getValue());
        // With four pages, a limit of 4 keeps every page alive after it has been created.
        viewPager2.setOffscreenPageLimit(4);
        // The callback receives the binding, the four menu item IDs in page order and the pager;
        // index 0 is home.
        viewPager2.registerOnPageChangeCallback(new MainPageChangeCallback(binding, new int[]{R.id.home, R.id.search, R.id.collections, R.id.settings}, viewPager2));
        // Swipes are disabled, so pages change only through setCurrentItem calls such as
        // PageSelectAction and onBackPressed.
        viewPager2.setUserInputEnabled(false);
        binding.btaMenu.setBackground(null);
    }

    @Override
    public final MainBinding inflateBinding(LayoutInflater layoutInflater) {
        // Same lookup pattern as the introduction screen: i names the first missing child in the
        // exception, and the root is a CoordinatorLayout.
        View inflate = layoutInflater.inflate(R.layout.main_act, null, false);
        int i = R.id.bnvMenu;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, R.id.bnvMenu);
        if (bottomNavigationView != null) {
            i = R.id.btaMenu;
            BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(inflate, R.id.btaMenu);
            if (bottomAppBar != null) {
                i = R.id.fabMedia;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fabMedia);
                if (floatingActionButton != null) {
                    i = R.id.vpHome;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vpHome);
                    if (viewPager2 != null) {
                        return new MainBinding((CoordinatorLayout) inflate, bottomNavigationView, bottomAppBar, floatingActionButton, viewPager2);
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends uri to UCropActivity with request code 69, writing the result to a new temp file that
     * onActivityResult later receives as the output URI. The crop is fixed at a 1:1 ratio and
     * capped at 512 by 512 pixels.
     */
    public final void startCrop(Uri uri) {
        try {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The current millisecond time is always well over the three-character minimum prefix.
            // If getExternalFilesDir returns null, createTempFile falls back to the system temp
            // directory, and it appends a unique suffix so names don't clash.
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", applicationContext.getExternalFilesDir(null));
            Intrinsics.checkNotNullExpressionValue(file, "createTempFile(...)");
            Uri uriFromFile = Uri.fromFile(file);
            CropOptions options = new CropOptions();
            float value = 5.0f;
            // A multiplier of 5 caps how far the user can zoom in while cropping.
            options.optionBundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", value);
            options.optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", getColor(R.color.background));
            options.optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", getColor(R.color.background));
            options.optionBundle.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", getColor(R.color.green));
            // The dimmed layer is fully transparent, so nothing outside the frame is darkened.
            options.optionBundle.putInt("com.yalantis.ucrop.UcropRootViewBackgroundColor", Color.WHITE);
            options.optionBundle.putInt("com.yalantis.ucrop.DimmedLayerColor", Color.TRANSPARENT);
            options.optionBundle.putInt("com.yalantis.ucrop.CropFrameColor", Color.WHITE);
            options.optionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", false);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", uriFromFile);
            // The style options are copied into the same bundle as the input and output URIs.
            bundle.putAll(options.optionBundle);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
            value = 1.0f;
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", value);
            int i = 512;
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", i);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", i);
            intent.setClass(this, UCropActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 69);
        } catch (Throwable th) {
            // Any failure, such as an IOException from createTempFile, propagates unchanged and
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
