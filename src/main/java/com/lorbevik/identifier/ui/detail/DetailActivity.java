/*
 * Shows the detail screen for one stamp whose id arrives as an Intent extra. It inflates the view
 * tree and checks it into a DetailActBinding, then starts a coroutine that loads the stamp through
 * the view model. It also collects the view model's detail and price state flows, plus the shared
 * purchase flow, in the activity's lifecycle scope. The stamp id field is shared state:
 * updateCollectionButton and saveToCollection both check it is non-null and query the local stamp
 * DAO with it, so both rely on setupViews having stored it first. The Companion builds the
 * launching Intent under the same extra key that setupViews reads.
 */
package com.lorbevik.identifier.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lanvazo.stampsnap.R;
import com.lorbevik.identifier.data.model.StampDetail;
import com.lorbevik.identifier.data.model.StampEntity;
import com.lorbevik.identifier.data.model.StampPrice;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DetailActBinding;
import unnamed.DetailClickListener;
import unnamed.DetailPriceCollector;
import unnamed.DetailStateCollector;
import unnamed.DetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import unnamed.OnEachFlow;
import unnamed.PriceAdapter;
import unnamed.PurchaseCollector;
import unnamed.PurchaseUtils;
import unnamed.ReviewCompleteListener;
import unnamed.StampsDetailLoader;
import unnamed.TableDetailBinding;
import unnamed.ToolbarBinding;

/**
 * Screen built on BaseActivity with DetailActBinding as its binding type. It overrides
 * inflateBinding, setupViews, observeData and setupListeners. Its fields are public, so classes
 * constructed with this activity can reach them; PriceClickHandler, for example, reads prices
 * directly.
 */
public final class DetailActivity extends BaseActivity<DetailActBinding> {
  /**
   * Single shared Companion instance; the int passed to its constructor is ignored.
   */
  public static final Companion Companion = new Companion(0);
  /**
   * Backing list for the price rows. AdapterProvider hands this list to the PriceAdapter on first
   * access of adapter. PriceClickHandler indexes it by row position when a row is tapped, so its
   * contents must line up with the rows the adapter shows.
   */
  public ArrayList<StampPrice> prices = new ArrayList<>();
  /**
   * Stamp detail that saveToCollection copies from; while it is null, saveToCollection does
   * nothing. It is not assigned anywhere in this class.
   */
  public StampDetail stampDetail;
  /**
   * One reused entity: saveToCollection overwrites its id, name, country, issue date and images
   * from stampDetail on every call, before inserting or deleting it.
   */
  public StampEntity stampEntity = new StampEntity();
  /**
   * Id read from the "stampID" extra in setupViews, where 0 means no stamp was passed.
   * updateCollectionButton and saveToCollection throw through checkNotNull while it is still null,
   * so neither may run before setupViews stores it.
   */
  public Integer stampId;
  /**
   * View model resolved on first read through ViewModelInjector from this activity's Koin scope,
   * with no qualifier and no parameters. SYNCHRONIZED mode locks around that first read, so the
   * lookup runs once even if several threads race to it.
   */
  public final Lazy<DetailViewModel> viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInjector(this, null, null));
  /**
   * Price adapter built on first read by AdapterProvider. Mode NONE does no locking, so that first
   * read has to come from a single thread, such as the setAdapter call in setupViews.
   */
  public final Lazy<PriceAdapter> adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdapterProvider());

  /**
   * Returns the binding of the given activity through getBinding, for callers that hold only the
   * activity reference.
   */
  public static final DetailActBinding bindingOf(DetailActivity activity) {
    return activity.getBinding();
  }

  /**
   * The first call triggers the Koin lookup; later calls return the same cached instance.
   */
  public final DetailViewModel getViewModel() {
    return viewModel.getValue();
  }

  // Removes the stamp if it is already in the collection, otherwise adds it.
  public final void saveToCollection() {
    // Without a loaded stampDetail the method is a no-op: no DAO query runs and the button is not
    // refreshed.
    StampDetail stampDetail = this.stampDetail;
    if (stampDetail != null) {
      // Copies five fields from the detail into the shared entity, so the row that is inserted or
      // deleted matches the stamp currently shown.
      StampEntity stampEntity = this.stampEntity;
      stampEntity.setStampId(stampDetail.getStampId());
      stampEntity.setName(stampDetail.getName());
      stampEntity.setCountry(stampDetail.getCountry());
      stampEntity.setIssuedOn(stampDetail.getIssuedOn());
      stampEntity.setImages(stampDetail.getImages());

      DetailViewModel viewModel = getViewModel();
      // The existence check uses stampId, not the id copied from stampDetail. checkNotNull throws
      // NullPointerException if setupViews has not stored an id yet.
      Integer currentId = this.stampId;
      Intrinsics.checkNotNull(currentId);
      int id = currentId.intValue();
      // Runs the DAO query synchronously on the calling thread; its boolean alone picks delete or
      // insert below.
      boolean inCollection = viewModel.repository.localDataSource.localDatabase.stampDao().exists(id);

      if (inCollection) {
        getViewModel().repository.localDataSource.localDatabase.stampDao().delete(this.stampEntity);
        // Refreshes the label and icon after the write, so the button flips; after a delete it
        // shows the add label again.
        updateCollectionButton();
        return;
      } else {
        getViewModel().repository.localDataSource.localDatabase.stampDao().insert(this.stampEntity);
        // After an insert, the same refresh shows the remove label and the added icon.
        updateCollectionButton();
      }
    }
  }

  @Override
  public final void setupViews() {
    // Subscribes to the shared purchased flow first. Each emitted Boolean is handed to a
    // PurchaseCollector bound to this activity.
    Flow<Boolean> purchased = PurchaseUtils.purchased;
    PurchaseCollector purchaseCollector = new PurchaseCollector(this);
    OnEachFlow purchaseUpdates = new OnEachFlow(purchaseCollector, purchased);
    // launchIn starts collection in the lifecycle scope, which cancels it when the activity is
    // destroyed.
    FlowKt.launchIn(purchaseUpdates, LifecycleOwnerKt.getLifecycleScope(this));

    // A missing extra yields the default 0, which the check below treats as no stamp. Example:
    // createIntent(context, 42) gives stampId 42 and a load; an Intent without the extra gives 0
    // and the toast.
    Integer extraId = Integer.valueOf(getIntent().getIntExtra("stampID", 0));
    this.stampId = extraId;
    // Only a non-zero id refreshes the collection state and starts loading; id 0 skips both and
    // shows a toast instead.
    if (extraId == null || extraId.intValue() != 0) {
      // Set from the local DAO right away, before the detail load below is launched.
      updateCollectionButton();
      Number currentId = this.stampId;
      if (currentId != null) {
        int id = currentId.intValue();
        DetailViewModel viewModel = getViewModel();
        StampsDetailLoader stampsDetailLoader = new StampsDetailLoader(viewModel, id);
        // Runs StampsDetailLoader for this id in viewModelScope rather than the activity's scope,
        // so the load lives as long as the view model and is cancelled only when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, stampsDetailLoader);
      }
    } else {
      // Shown when no usable id was passed. The state flows below are still collected and the list
      // is still set up in that case.
      String string = getString(R.string.there_is_no_stamp_data);
      showToast(string);
    }

    // Collects the view model's detail state into DetailStateCollector. A StateFlow hands its
    // current value to each new collector, so the screen receives the latest state even if it was
    // set before this point.
    StateFlow detailState = getViewModel().detailState;
    DetailStateCollector detailCollector = new DetailStateCollector(this);
    OnEachFlow detailUpdates = new OnEachFlow(detailCollector, detailState);
    FlowKt.launchIn(detailUpdates, LifecycleOwnerKt.getLifecycleScope(this));

    // Same pattern for the price state, which is handled by DetailPriceCollector.
    StateFlow priceState = getViewModel().priceState;
    DetailPriceCollector priceCollector = new DetailPriceCollector(this);
    OnEachFlow priceUpdates = new OnEachFlow(priceCollector, priceState);
    FlowKt.launchIn(priceUpdates, LifecycleOwnerKt.getLifecycleScope(this));

    RecyclerView rvStampPrice = getBinding().rvStampPrice;
    // Gives the price list a vertical linear layout before the adapter is attached.
    rvStampPrice.setLayoutManager(new LinearLayoutManager(rvStampPrice.getContext()));
    // Reading adapter here is what creates the PriceAdapter over prices, through AdapterProvider.
    rvStampPrice.setAdapter(adapter.getValue());
  }

  @Override
  public final void observeData() {
    DetailActBinding binding = getBinding();
    // Each clickable view gets its own DetailClickListener with a distinct code: 0 for the toolbar
    // action image, 1 for the add button, 2 for the add image and 3 for the unlock text. The
    // listener receives this activity together with its code.
    binding.llToolbar.imgAction.setOnClickListener(new DetailClickListener(this, 0));
    binding.btnAdd.setOnClickListener(new DetailClickListener(this, 1));
    binding.imgAdd.setOnClickListener(new DetailClickListener(this, 2));
    binding.tvUnlock.setOnClickListener(new DetailClickListener(this, 3));
  }

  @Override
  public final void setupListeners() {
    ReviewFlowCallback reviewFlowCallback = ReviewFlowCallback.INSTANCE;
    // Requests in-app review info from Play as soon as listeners are set up.
    ReviewManager manager = ReviewManagerFactory.create(this);
    // addOnCompleteListener fires whether the request task succeeds or fails.
    // ReviewCompleteListener therefore runs in both cases, with the manager, this activity and the
    // no-op callback.
    manager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(manager, this, reviewFlowCallback));
    // Sets the included toolbar's title to the detail string.
    getBinding().llToolbar.tvTitle.setText(getString(R.string.detail));
  }

  /**
   * Inflates detail_act and binds each required view by id, failing fast if any is missing. The
   * int i holds the id currently being looked up. Every failing branch except the toolbar one
   * leaves or resets i to the failed id and falls through to the final throw, which names it.
   * Example: if imgAdd is absent, i is R.id.imgAdd and the message ends with that resource name.
   */
  @Override
  public final DetailActBinding inflateBinding(LayoutInflater layoutInflater) {
    // No parent is given and attachToRoot is false, so the root comes back unattached; it is cast
    // to ConstraintLayout when the binding is built.
    final View inflate = layoutInflater.inflate(R.layout.detail_act, null, false);
    int i = R.id.ablImage;
    // Presence-only checks: ablImage, clContainAdd, clContainInfo, ctlImage and nsvContainInfo
    // must exist, but none of them is kept in the binding.
    if ((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.ablImage) != null) {
      i = R.id.blurView;
      final BlurView blurView = (BlurView) ViewBindings.findChildViewById(inflate, R.id.blurView);
      if (blurView != null) {
        i = R.id.btnAdd;
        final AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btnAdd);
        if (btnAdd != null) {
          i = R.id.clContainAdd;
          if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clContainAdd) != null) {
            i = R.id.clContainImg;
            final ConstraintLayout clContainImg = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clContainImg);
            if (clContainImg != null) {
              i = R.id.clContainInfo;
              if ((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.clContainInfo) != null) {
                i = R.id.clDetail;
                final ConstraintLayout clDetail = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clDetail);
                if (clDetail != null) {
                  i = R.id.ctlImage;
                  if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.ctlImage) != null) {
                    i = R.id.flBannerAd;
                    final FrameLayout flBannerAd = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBannerAd);
                    if (flBannerAd != null) {
                      i = R.id.imgAdd;
                      final ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgAdd);
                      if (imgAdd != null) {
                        i = R.id.imgFirstStamp;
                        final ImageView imgFirstStamp = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgFirstStamp);
                        if (imgFirstStamp != null) {
                          i = R.id.imgSecondStamp;
                          final ImageView imgSecondStamp = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgSecondStamp);
                          if (imgSecondStamp != null) {
                            i = R.id.llToolbar;
                            final View llToolbar = ViewBindings.findChildViewById(inflate, R.id.llToolbar);
                            // The toolbar is the one lookup that throws at once instead of falling
                            // through; the found view is then wrapped by ToolbarBinding.bind.
                            if (llToolbar == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                            }
                            final ToolbarBinding toolbarBinding = ToolbarBinding.bind(llToolbar);
                            i = R.id.nsvContainInfo;
                            if ((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nsvContainInfo) != null) {
                              i = R.id.rvStampPrice;
                              final RecyclerView rvStampPrice = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvStampPrice);
                              if (rvStampPrice != null) {
                                i = R.id.shimmerBannerLoad;
                                final ShimmerFrameLayout shimmerBannerLoad = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerBannerLoad);
                                if (shimmerBannerLoad != null) {
                                  i = R.id.shimmerFrameLayout;
                                  final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerFrameLayout);
                                  if (shimmerFrameLayout != null) {
                                    i = R.id.tlDetail;
                                    // tlDetail is a nested layout. The lookups after it search
                                    // under tlDetail rather than the root, and their results go
                                    // into a TableDetailBinding.
                                    final View tlDetail = ViewBindings.findChildViewById(inflate, R.id.tlDetail);
                                    if (tlDetail != null) {
                                      // Looks up the shimmerFrameLayout id again, this time under
                                      // tlDetail; both results are kept, one in each binding.
                                      final ShimmerFrameLayout shimmerTlDetail = (ShimmerFrameLayout) ViewBindings.findChildViewById(tlDetail, R.id.shimmerFrameLayout);
                                      if (shimmerTlDetail == null) {
                                        // i still holds tlDetail at this point, so it is reset to
                                        // report the missing nested shimmer by name.
                                        i = R.id.shimmerFrameLayout;
                                      } else {
                                        i = R.id.trContainCountry;
                                        final TableRow trContainCountry = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainCountry);
                                        if (trContainCountry != null) {
                                          i = R.id.trContainDescription;
                                          final TableRow trContainDescription = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainDescription);
                                          if (trContainDescription != null) {
                                            i = R.id.trContainEmission;
                                            final TableRow trContainEmission = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainEmission);
                                            if (trContainEmission != null) {
                                              i = R.id.trContainFaceValue;
                                              final TableRow trContainFaceValue = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainFaceValue);
                                              if (trContainFaceValue != null) {
                                                i = R.id.trContainFormat;
                                                final TableRow trContainFormat = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainFormat);
                                                if (trContainFormat != null) {
                                                  i = R.id.trContainIssueOn;
                                                  final TableRow trContainIssueOn = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainIssueOn);
                                                  if (trContainIssueOn != null) {
                                                    i = R.id.trContainName;
                                                    final TableRow trContainName = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainName);
                                                    if (trContainName != null) {
                                                      i = R.id.trContainPerforation;
                                                      final TableRow trContainPerforation = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainPerforation);
                                                      if (trContainPerforation != null) {
                                                        i = R.id.trContainPrintRun;
                                                        final TableRow trContainPrintRun = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainPrintRun);
                                                        if (trContainPrintRun != null) {
                                                          i = R.id.trContainPrinterId;
                                                          final TableRow trContainPrinterId = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainPrinterId);
                                                          if (trContainPrinterId != null) {
                                                            i = R.id.trContainPrinting;
                                                            final TableRow trContainPrinting = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainPrinting);
                                                            if (trContainPrinting != null) {
                                                              i = R.id.trContainScore;
                                                              final TableRow trContainScore = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainScore);
                                                              if (trContainScore != null) {
                                                                i = R.id.trContainSeries;
                                                                final TableRow trContainSeries = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainSeries);
                                                                if (trContainSeries != null) {
                                                                  i = R.id.trContainSize;
                                                                  final TableRow trContainSize = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainSize);
                                                                  if (trContainSize != null) {
                                                                    i = R.id.trContainWaterMark;
                                                                    final TableRow trContainWaterMark = (TableRow) ViewBindings.findChildViewById(tlDetail, R.id.trContainWaterMark);
                                                                    if (trContainWaterMark != null) {
                                                                      i = R.id.tvCountry;
                                                                      final TextView tvCountry = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvCountry);
                                                                      if (tvCountry != null) {
                                                                        i = R.id.tvDescription;
                                                                        final TextView tvDescription = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvDescription);
                                                                        if (tvDescription != null) {
                                                                          i = R.id.tvEmission;
                                                                          final TextView tvEmission = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvEmission);
                                                                          if (tvEmission != null) {
                                                                            i = R.id.tvFaceValue;
                                                                            final TextView tvFaceValue = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvFaceValue);
                                                                            if (tvFaceValue != null) {
                                                                              i = R.id.tvFormat;
                                                                              final TextView tvFormat = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvFormat);
                                                                              if (tvFormat != null) {
                                                                                i = R.id.tvIssuedOn;
                                                                                final TextView tvIssuedOn = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvIssuedOn);
                                                                                if (tvIssuedOn != null) {
                                                                                  i = R.id.tvName;
                                                                                  final TextView tvName = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvName);
                                                                                  if (tvName != null) {
                                                                                    i = R.id.tvPerforation;
                                                                                    final TextView tvPerforation = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvPerforation);
                                                                                    if (tvPerforation != null) {
                                                                                      i = R.id.tvPrintRun;
                                                                                      final TextView tvPrintRun = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvPrintRun);
                                                                                      if (tvPrintRun != null) {
                                                                                        i = R.id.tvPrinterId;
                                                                                        final TextView tvPrinterId = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvPrinterId);
                                                                                        if (tvPrinterId != null) {
                                                                                          i = R.id.tvPrinting;
                                                                                          final TextView tvPrinting = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvPrinting);
                                                                                          if (tvPrinting != null) {
                                                                                            i = R.id.tvScore;
                                                                                            final TextView tvScore = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvScore);
                                                                                            if (tvScore != null) {
                                                                                              i = R.id.tvSeries;
                                                                                              final TextView tvSeries = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvSeries);
                                                                                              if (tvSeries != null) {
                                                                                                i = R.id.tvSize;
                                                                                                final TextView tvSize = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvSize);
                                                                                                if (tvSize != null) {
                                                                                                  i = R.id.tvWaterMark;
                                                                                                  final TextView tvWaterMark = (TextView) ViewBindings.findChildViewById(tlDetail, R.id.tvWaterMark);
                                                                                                  if (tvWaterMark != null) {
                                                                                                    // Builds the table binding from the nested view cast
                                                                                                    // to TableLayout, its shimmer, the 15 rows and the
                                                                                                    // 15 text views.
                                                                                                    final TableDetailBinding tlDetailBinding = new TableDetailBinding((TableLayout) tlDetail, shimmerTlDetail, trContainCountry, trContainDescription, trContainEmission, trContainFaceValue, trContainFormat, trContainIssueOn, trContainName, trContainPerforation, trContainPrintRun, trContainPrinterId, trContainPrinting, trContainScore, trContainSeries, trContainSize, trContainWaterMark, tvCountry, tvDescription, tvEmission, tvFaceValue, tvFormat, tvIssuedOn, tvName, tvPerforation, tvPrintRun, tvPrinterId, tvPrinting, tvScore, tvSeries, tvSize, tvWaterMark);
                                                                                                    // tvUnlock is the last required view, and it is
                                                                                                    // searched from the root again after the nested
                                                                                                    // table.
                                                                                                    final AppCompatTextView tvUnlock = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvUnlock);
                                                                                                    if (tvUnlock != null) {
                                                                                                      // The only successful exit: every required view was
                                                                                                      // found and is passed to DetailActBinding.
                                                                                                      return new DetailActBinding((ConstraintLayout) inflate, blurView, btnAdd, clContainImg, clDetail, flBannerAd, imgAdd, imgFirstStamp, imgSecondStamp, toolbarBinding, rvStampPrice, shimmerBannerLoad, shimmerFrameLayout, tlDetailBinding, tvUnlock);
                                                                                                    }
                                                                                                    // Reached when tvUnlock is missing; control drops to
                                                                                                    // the throw at the end.
                                                                                                    i = R.id.tvUnlock;
                                                                                                  } else {
                                                                                                    i = R.id.tvWaterMark;
                                                                                                  }
                                                                                                } else {
                                                                                                  i = R.id.tvSize;
                                                                                                }
                                                                                              } else {
                                                                                                i = R.id.tvSeries;
                                                                                              }
                                                                                            } else {
                                                                                              i = R.id.tvScore;
                                                                                            }
                                                                                          } else {
                                                                                            i = R.id.tvPrinting;
                                                                                          }
                                                                                        }
                                                                                      } else {
                                                                                        i = R.id.tvPrintRun;
                                                                                      }
                                                                                    } else {
                                                                                      i = R.id.tvPerforation;
                                                                                    }
                                                                                  } else {
                                                                                    i = R.id.tvName;
                                                                                  }
                                                                                } else {
                                                                                  i = R.id.tvIssuedOn;
                                                                                }
                                                                              } else {
                                                                                i = R.id.tvFormat;
                                                                              }
                                                                            } else {
                                                                              i = R.id.tvFaceValue;
                                                                            }
                                                                          } else {
                                                                            i = R.id.tvEmission;
                                                                          }
                                                                        } else {
                                                                          i = R.id.tvDescription;
                                                                        }
                                                                      } else {
                                                                        i = R.id.tvCountry;
                                                                      }
                                                                    } else {
                                                                      i = R.id.trContainWaterMark;
                                                                    }
                                                                  } else {
                                                                    i = R.id.trContainSize;
                                                                  }
                                                                } else {
                                                                  i = R.id.trContainSeries;
                                                                }
                                                              } else {
                                                                i = R.id.trContainScore;
                                                              }
                                                            } else {
                                                              i = R.id.trContainPrinting;
                                                            }
                                                          } else {
                                                            i = R.id.trContainPrinterId;
                                                          }
                                                        } else {
                                                          i = R.id.trContainPrintRun;
                                                        }
                                                      } else {
                                                        i = R.id.trContainPerforation;
                                                      }
                                                    } else {
                                                      i = R.id.trContainName;
                                                    }
                                                  } else {
                                                    i = R.id.trContainIssueOn;
                                                  }
                                                } else {
                                                  i = R.id.trContainFormat;
                                                }
                                              } else {
                                                i = R.id.trContainFaceValue;
                                              }
                                            } else {
                                              i = R.id.trContainEmission;
                                            }
                                          } else {
                                            i = R.id.trContainDescription;
                                          }
                                        } else {
                                          i = R.id.trContainCountry;
                                        }
                                      }
                                    } else {
                                      i = R.id.tlDetail;
                                    }
                                  }
                                } else {
                                  i = R.id.shimmerBannerLoad;
                                }
                              } else {
                                i = R.id.rvStampPrice;
                              }
                            }
                          } else {
                            i = R.id.imgSecondStamp;
                          }
                        } else {
                          i = R.id.imgFirstStamp;
                        }
                      } else {
                        i = R.id.imgAdd;
                      }
                    } else {
                      i = R.id.flBannerAd;
                    }
                  } else {
                    i = R.id.ctlImage;
                  }
                }
              } else {
                i = R.id.clContainInfo;
              }
            } else {
              i = R.id.clContainImg;
            }
          } else {
            i = R.id.clContainAdd;
          }
        } else {
          i = R.id.btnAdd;
        }
      }
    } else {
      // Each else branch in this chain re-sets i to the id whose lookup failed, then control
      // leaves the nesting and reaches the throw below.
      i = R.id.ablImage;
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Reads whether stampId is already stored locally and sets the add button's text and the add
   * image's icon to match. Example: if exists(42) is true, it shows remove_from_collection with
   * ic_added_collection; if false, add_to_my_collection with ic_add_collection. It needs stampId
   * set, or checkNotNull throws.
   */
  public final void updateCollectionButton() {
    DetailViewModel viewModel = getViewModel();
    Integer currentId = this.stampId;
    Intrinsics.checkNotNull(currentId);
    int id = currentId.intValue();
    // Synchronous DAO call on the calling thread, the same query saveToCollection uses to choose
    // between delete and insert.
    boolean inCollection = viewModel.repository.localDataSource.localDatabase.stampDao().exists(id);

    // The same boolean drives both views, so the text and the icon always agree.
    getBinding().btnAdd.setText(inCollection ? R.string.remove_from_collection : R.string.add_to_my_collection);
    getBinding().imgAdd.setImageResource(inCollection ? R.drawable.ic_added_collection : R.drawable.ic_add_collection);
  }

  /**
   * Factory for the lazy adapter: builds a PriceAdapter over the activity's prices list, with a
   * PriceClickHandler bound to this activity.
   */
  final class AdapterProvider extends Lambda<PriceAdapter> implements Function0<PriceAdapter> {
    @Override
    public final PriceAdapter invoke() {
      return new PriceAdapter(DetailActivity.this.prices, new PriceClickHandler(DetailActivity.this));
    }

    public AdapterProvider() {
      super(0);
    }
  }

  /**
   * Holds the static Intent factory for opening this screen.
   */
  public static final class Companion {
    private Companion() {

    }

    /**
     * Public constructor used for the Companion field; its int argument is ignored.
     */
    public Companion(int i) {
      this();
    }

    /**
     * Builds an explicit Intent for DetailActivity with the id under "stampID", the key setupViews
     * reads. Passing 0 makes the screen show the no-data toast instead of loading. A null context
     * makes checkNotNullParameter throw.
     */
    public static Intent createIntent(Context context, int i) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent putExtra = new Intent(context, DetailActivity.class).putExtra("stampID", i);
      Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
      return putExtra;
    }
  }
}
