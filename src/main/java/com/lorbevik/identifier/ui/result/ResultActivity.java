/*
 * Shows the stamps identified in one photo. setupViews reads an image Uri from the launching
 * intent, sends that file as the multipart part "image" through CropStampJob in the view model's
 * scope, and subscribes CropStateCollector and DetectStateCollector to the view model's cropState
 * and stampState in the lifecycle scope. uploadBitmap sends a bitmap as "picture_upload" through
 * DetectStampJob and shows it at once. The stamps list is shared with the adapter and with
 * DetailNavigator, which indexes it by the clicked position.
 */
package com.lorbevik.identifier.ui.result;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanvazo.stampsnap.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import com.lorbevik.identifier.data.model.StampResult;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.CropStampJob;
import unnamed.DetectStampJob;
import unnamed.OnEachFlow;
import unnamed.OnStartFlow;
import unnamed.PurchaseUtils;
import unnamed.ResultAdapter;
import unnamed.ResultBinding;
import unnamed.ResultPremiumBannerUpdater;
import unnamed.DetectStateCollector;
import unnamed.CropStateCollector;
import unnamed.ResultViewModel;
import unnamed.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultActivity extends BaseActivity<ResultBinding> {
    /**
     * Set from the intent Uri's path in setupViews. It stays null when the extra or its path is
     * missing.
     */
    public File imageFile;
    /**
     * Resolved on the first getValue through ResultViewModelProvider. SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    public final Lazy viewModel;
    /**
     * The same instance is given to ResultAdapter and read by DetailNavigator, so a grid position
     * is an index into this list.
     */
    public final ArrayList<StampResult> stamps;
    /**
     * NONE mode takes no lock, so the first getValue must not race across threads. setupViews
     * makes that first call.
     */
    public final Lazy<ResultAdapter> adapter;
    public static final Companion Companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The int argument is ignored.
         */
        public Companion(int i) {
            this();
        }
    }

    public ResultActivity() {
        // Builds the adapter lazily; item clicks are handled by ItemClickHandler
        final class StampAdapterFactory extends Lambda<ResultAdapter> implements Function0<ResultAdapter> {
            StampAdapterFactory() {
                super(0);
            }

            @Override
            public final ResultAdapter invoke() {
                return new ResultAdapter(ResultActivity.this.stamps, new ItemClickHandler(ResultActivity.this));
            }
        }
        this.stamps = new ArrayList();
        // A null qualifier and null parameters ask Koin for the default ResultViewModel
        // definition.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ResultViewModelProvider(this, null, null));
        this.adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StampAdapterFactory());
    }

    @Override
    public final void setupViews() {
        OnStartFlow purchased = PurchaseUtils.purchased;
        ResultPremiumBannerUpdater updater = new ResultPremiumBannerUpdater(this);
        // Each emission of PurchaseUtils.purchased goes to ResultPremiumBannerUpdater. Launching
        // in the lifecycle scope cancels the collection when the activity is destroyed.
        FlowKt.launchIn(new OnEachFlow(updater, purchased), LifecycleOwnerKt.getLifecycleScope(this));

        // getParcelableExtra returns null when the extra is absent. In that case no crop request
        // is sent and imageFile is not assigned.
        Uri uri = getIntent().getParcelableExtra(".ui.main.URI_KEY");
        if (uri != null) {
            // Uri.getPath returns null for an opaque Uri, and the file then becomes null.
            String path = uri.getPath();
            File file;
            if (path != null) {
                file = new File(path);
            } else {
                file = null;
            }
            this.imageFile = file;
            if (file != null) {
                ResultViewModel resultViewModel = (ResultViewModel) this.viewModel.getValue();
                MediaType mediaType = MediaType.parse("image/*");
                RequestBody imageBody = RequestBody.create(file, mediaType);
                // The server receives the form field name "image" along with the file's own name.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), imageBody);
                // Launched in viewModelScope rather than the lifecycle scope, so the request
                // outlives a configuration change of the activity and ends only when the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(resultViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropStampJob(resultViewModel, imagePart));
            }
        }
        // Both state flows are collected whether or not a file was found, so each collector also
        // receives the flow's current value first.
        StateFlow cropState = ((ResultViewModel) this.viewModel.getValue()).cropState;
        CropStateCollector stateListener = new CropStateCollector(this);
        FlowKt.launchIn(new OnEachFlow(stateListener, cropState), LifecycleOwnerKt.getLifecycleScope(this));
        StateFlow stampState = ((ResultViewModel) this.viewModel.getValue()).stampState;
        DetectStateCollector stateCollector = new DetectStateCollector(this);
        FlowKt.launchIn(new OnEachFlow(stateCollector, stampState), LifecycleOwnerKt.getLifecycleScope(this));
        RecyclerView rvStampResult = getBinding().rvStampResult;
        // This first getValue builds the adapter over the shared stamps list.
        rvStampResult.setAdapter(this.adapter.getValue());
        // Two columns, with each item spanning one by default.
        rvStampResult.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public final void observeData() {
        // Wires the toolbar action button. The title is set separately in setupListeners.
        getBinding().llToolbar.imgAction.setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final void setupListeners() {
        getBinding().llToolbar.tvTitle.setText(getString(R.string.result));
    }

    @Override
    public final ResultBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the view comes back detached and the
        // caller attaches it.
        View inflate = inflater.inflate(R.layout.result_act, null, false);
        // i holds the id reported when a required view is missing
        int i = R.id.ablImage;
        // Views are looked up in a fixed order, and i is updated just before each check, so the
        // first null stops the chain. Example: if ablImage is present but clContainImage is
        // missing, i stays at R.id.clContainImage and the exception names it. The first four
        // containers are only required to exist and are not kept in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.ablImage)) != null) {
            i = R.id.clContainImage;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.clContainImage)) != null) {
                i = R.id.clContainImg;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clContainImg)) != null) {
                    i = R.id.ctlImage;
                    if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.ctlImage)) != null) {
                        i = R.id.flBannerAd;
                        FrameLayout bannerAdLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBannerAd);
                        if (bannerAdLayout != null) {
                            i = R.id.imgStamp;
                            ImageView stampImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgStamp);
                            if (stampImage != null) {
                                i = R.id.llToolbar;
                                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.llToolbar);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                    i = R.id.rvStampResult;
                                    RecyclerView rvStampResult = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvStampResult);
                                    if (rvStampResult != null) {
                                        i = R.id.shimmerFrameLayout;
                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerFrameLayout);
                                        if (shimmerFrameLayout != null) {
                                            i = R.id.shimmerImgLoad;
                                            ShimmerFrameLayout shimmerImgLoad = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerImgLoad);
                                            if (shimmerImgLoad != null) {
                                                // The root is cast to ConstraintLayout, so
                                                // result_act must have one as its top element.
                                                return new ResultBinding((ConstraintLayout) inflate, bannerAdLayout, stampImage, toolbar, rvStampResult, shimmerFrameLayout, shimmerImgLoad);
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
        // getResourceName gives the full package, type and entry name of the first missing id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void uploadBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 20.
        bitmap.compress(Bitmap.CompressFormat.PNG, 20, stream);
        byte[] bytes = stream.toByteArray();
        ResultViewModel resultViewModel = (ResultViewModel) this.viewModel.getValue();
        // Kotlin null check, which throws NullPointerException if the array is null.
        Intrinsics.checkNotNull(bytes);
        RequestBody body = RequestBody.create(bytes, MediaType.parse("image/*"));
        // Sent under the field "picture_upload" with a fixed file name, unlike the part from
        // setupViews, which uses the real file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture_upload", "stamp.png", body);
        BuildersKt.launch(ViewModelKt.getViewModelScope(resultViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DetectStampJob(resultViewModel, part));
        // The bitmap is shown straight away, without waiting for the detection job.
        getBinding().imgStamp.setImageBitmap(bitmap);
    }

    /**
     * Static accessor that lets callers outside the class reach this activity's binding.
     */
    public static final ResultBinding bindingOf(ResultActivity activity) {
        return activity.getBinding();
    }
}
