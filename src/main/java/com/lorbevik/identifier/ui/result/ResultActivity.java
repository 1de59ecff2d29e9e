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

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.BytesUploadBody;
import unnamed.ContentType;
import unnamed.CropStampSuspend;
import unnamed.DetectStampJob;
import unnamed.FileUploadBody;
import unnamed.Func0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.MultipartForm;
import unnamed.OnEachFlow;
import unnamed.OnStartFlow;
import unnamed.PurchaseUtils;
import unnamed.ResultAdapter;
import unnamed.ResultBinding;
import unnamed.ResultPremiumBannerUpdater;
import unnamed.ResultStateCollector;
import unnamed.ResultStateListener;
import unnamed.ResultUtils;
import unnamed.ResultViewModel;
import unnamed.StateStream;
import unnamed.ThreadSafetyMode;
import unnamed.ToolbarBinding;
import unnamed.UploadBody;
import unnamed.ViewBinding;
import unnamed.ViewBindings;

/**
 * Result screen. It uploads the image whose URI arrives in the intent, shows crop and stamp
 * states, lists stamps in a grid and opens a stamp's detail when its item is tapped.
 */
public final class ResultActivity extends BaseActivity {
    public File imageFile;
    public final LazyValue viewModel;
    /**
     * This list is shared with the adapter and read by position in DetailNavigator, so click
     * positions index straight into it.
     */
    public final ArrayList stamps;
    public final LazyValue adapter;
    public static final Companion Companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

    public ResultActivity() {
        // Builds the adapter lazily; item clicks are handled by ItemClickHandler
        final class StampAdapterFactory extends LambdaBase implements Func0 {
            StampAdapterFactory() {
                super(0);
            }

            @Override
            public final ResultAdapter invoke() {
                return new ResultAdapter(ResultActivity.this.stamps, new ItemClickHandler(ResultActivity.this));
            }
        }
        this.stamps = new ArrayList();
        // The view model is resolved on the first getValue and locked, so even concurrent first
        // reads get one instance.
        this.viewModel = Lazies.of(ThreadSafetyMode.SYNCHRONIZED, new ResultViewModelProvider(this, null, null));
        // No locking here. The adapter is first built when setupViews reads it.
        this.adapter = Lazies.of(ThreadSafetyMode.NONE, new StampAdapterFactory());
    }

    @Override
    public final void setupViews() {
        PurchaseUtils.INSTANCE.getClass();
        OnStartFlow purchased = PurchaseUtils.purchased;
        ResultPremiumBannerUpdater updater = new ResultPremiumBannerUpdater(this, null);
        // The purchase flow is collected in the activity scope, so banner updates stop with the
        // activity.
        ResultUtils.collectIn(new OnEachFlow(updater, purchased), ResultUtils.activityScope(this));

        // With no extra, or a URI without a path, no upload starts, but the state collectors below
        // still attach.
        Uri uri = (Uri) getIntent().getParcelableExtra(".ui.main.URI_KEY");
        if (uri != null) {
            String path = uri.getPath();
            File result;
            if (path != null) {
                result = new File(path);
            } else {
                result = null;
            }
            // This stays null when the URI has no path.
            this.imageFile = result;
            if (result != null) {
                ResultViewModel resultViewModel = (ResultViewModel) this.viewModel.getValue();
                resultViewModel.getClass();
                UploadBody.Factory bodyFactory = UploadBody.Companion;
                ContentType.parser.getClass();
                ContentType mediaType = ((ContentType.Parser) null).parse("image/*");
                bodyFactory.getClass();
                FileUploadBody imageBody = new FileUploadBody(result, mediaType);
                ((MultipartForm.Part) null).factory.getClass();
                // The crop request sends the file under "image". uploadBitmap sends detection
                // bytes under "picture_upload" instead.
                MultipartForm.Part imagePart = ((MultipartForm.Part.Factory) null).formData("image", imageBody);
                ResultUtils.launch(ResultUtils.viewModelScope(resultViewModel), null, null, new CropStampSuspend(resultViewModel, imagePart, null), 3);
            }
        }
        // Collectors attach whether or not an upload was started above.
        StateStream cropState = ((ResultViewModel) this.viewModel.getValue()).cropState;
        ResultStateListener stateListener = new ResultStateListener(this, null);
        ResultUtils.collectIn(new OnEachFlow(stateListener, cropState), ResultUtils.activityScope(this));
        StateStream stampState = ((ResultViewModel) this.viewModel.getValue()).stampState;
        ResultStateCollector stateCollector = new ResultStateCollector(this, null);
        ResultUtils.collectIn(new OnEachFlow(stateCollector, stampState), ResultUtils.activityScope(this));
        RecyclerView rvStampResult = ((ResultBinding) getBinding()).rvStampResult;
        rvStampResult.setAdapter((ResultAdapter) this.adapter.getValue());
        rvStampResult.setLayoutManager(new GridLayoutManager(this));
    }

    /**
     * This only wires the toolbar action button. The 4 is passed through to ActionClickListener as
     * is.
     */
    @Override
    public final void observeData() {
        ((ImageView) ((ResultBinding) getBinding()).llToolbar.imgAction).setOnClickListener(new ActionClickListener(this, 4));
    }

    /**
     * This only sets the toolbar title.
     */
    @Override
    public final void setupListeners() {
        ((ResultBinding) getBinding()).llToolbar.tvTitle.setText(getString(R.string.result));
    }

    /**
     * Inflated without a parent. Required views are checked in a fixed order, and the first one
     * missing throws with its resource name.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.result_act, null, false);
        // i holds the id reported when a required view is missing
        int i = R.id.ablImage;
        // The container layouts are only checked for presence and are not kept in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(R.id.ablImage, inflate)) != null) {
            i = R.id.clContainImage;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(R.id.clContainImage, inflate)) != null) {
                i = R.id.clContainImg;
                if (((ConstraintLayout) ViewBindings.findChildViewById(R.id.clContainImg, inflate)) != null) {
                    i = R.id.ctlImage;
                    if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(R.id.ctlImage, inflate)) != null) {
                        i = R.id.flBannerAd;
                        FrameLayout bannerAdLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.flBannerAd, inflate);
                        if (bannerAdLayout != null) {
                            i = R.id.imgStamp;
                            ImageView stampImage = (ImageView) ViewBindings.findChildViewById(R.id.imgStamp, inflate);
                            if (stampImage != null) {
                                i = R.id.llToolbar;
                                View toolbarView = ViewBindings.findChildViewById(R.id.llToolbar, inflate);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                    i = R.id.rvStampResult;
                                    RecyclerView rvStampResult = (RecyclerView) ViewBindings.findChildViewById(R.id.rvStampResult, inflate);
                                    if (rvStampResult != null) {
                                        i = R.id.shimmerFrameLayout;
                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.shimmerFrameLayout, inflate);
                                        if (shimmerFrameLayout != null) {
                                            i = R.id.shimmerImgLoad;
                                            ShimmerFrameLayout shimmerImgLoad = (ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.shimmerImgLoad, inflate);
                                            if (shimmerImgLoad != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root must be one.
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
        // If imgStamp were missing, the message would end with that id's full resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends a bitmap for stamp detection and shows it in the header image.
     */
    public final void uploadBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 20 is ignored by compress.
        bitmap.compress(Bitmap.CompressFormat.PNG, 20, stream);
        byte[] bytes = stream.toByteArray();
        ResultViewModel resultViewModel = (ResultViewModel) this.viewModel.getValue();
        Intrinsics.checkNotNull(bytes);
        resultViewModel.getClass();
        UploadBody.Factory bodyFactory = UploadBody.Companion;
        ContentType.parser.getClass();
        BytesUploadBody body = UploadBody.Factory.ofBytes(bodyFactory, bytes, ((ContentType.Parser) null).parse("image/*"), 0, 6);
        ((MultipartForm.Part) null).factory.getClass();
        MultipartForm.Part part = ((MultipartForm.Part.Factory) null).formData("picture_upload", body);
        // The detection job is launched before the bitmap is shown. The view update does not wait
        // for the request.
        ResultUtils.launch(ResultUtils.viewModelScope(resultViewModel), null, null, new DetectStampJob(resultViewModel, part, null), 3);
        ((ResultBinding) getBinding()).imgStamp.setImageBitmap(bitmap);
    }

    /**
     * Gives helper classes typed access to this activity's binding.
     */
    public static final ResultBinding bindingOf(ResultActivity activity) {
        return (ResultBinding) activity.getBinding();
    }
}
