/*
 * Holder for the views of the detail table. The constructor stores each view it is given, and
 * getRoot returns the TableLayout. Nothing here finds or checks views, so each argument must
 * already be the right view. Because many parameters share a type, passing them in the wrong order
 * still compiles but mixes up the fields.
 */
package unnamed;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of table_detail (the included tlDetail of detail_act): its loading shimmer, the
 * field rows and their values. DetailActivity looks the views up and builds it.
 */
public final class TableDetailBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    /**
     * One TableRow per field. Its value view is the tv field of the same name, except
     * trContainIssueOn, whose value is shown in tvIssuedOn.
     */
    @NonNull
    public final TableRow trContainCountry;
    @NonNull
    public final TableRow trContainDescription;
    @NonNull
    public final TableRow trContainEmission;
    @NonNull
    public final TableRow trContainFaceValue;
    @NonNull
    public final TableRow trContainFormat;
    @NonNull
    public final TableRow trContainIssueOn;
    @NonNull
    public final TableRow trContainName;
    @NonNull
    public final TableRow trContainPerforation;
    @NonNull
    public final TableRow trContainPrintRun;
    @NonNull
    public final TableRow trContainPrinterId;
    @NonNull
    public final TableRow trContainPrinting;
    @NonNull
    public final TableRow trContainScore;
    @NonNull
    public final TableRow trContainSeries;
    @NonNull
    public final TableRow trContainSize;
    @NonNull
    public final TableRow trContainWaterMark;
    /**
     * Value views, one per row, listed in the same alphabetical field order as the rows.
     */
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvEmission;
    @NonNull
    public final TextView tvFaceValue;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvIssuedOn;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPerforation;
    @NonNull
    public final TextView tvPrintRun;
    @NonNull
    public final TextView tvPrinterId;
    @NonNull
    public final TextView tvPrinting;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSeries;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvWaterMark;

    /**
     * Takes the root and shimmer first, then the fifteen rows, then the fifteen text views, each
     * group in alphabetical order. Swapping two TableRow or two TextView arguments is not caught
     * by the compiler and wires the wrong views.
     */
    public TableDetailBinding(@NonNull TableLayout rootView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TableRow trContainCountry,
            @NonNull TableRow trContainDescription,
            @NonNull TableRow trContainEmission,
            @NonNull TableRow trContainFaceValue,
            @NonNull TableRow trContainFormat,
            @NonNull TableRow trContainIssueOn,
            @NonNull TableRow trContainName,
            @NonNull TableRow trContainPerforation,
            @NonNull TableRow trContainPrintRun,
            @NonNull TableRow trContainPrinterId,
            @NonNull TableRow trContainPrinting,
            @NonNull TableRow trContainScore,
            @NonNull TableRow trContainSeries,
            @NonNull TableRow trContainSize,
            @NonNull TableRow trContainWaterMark,
            @NonNull TextView tvCountry,
            @NonNull TextView tvDescription,
            @NonNull TextView tvEmission,
            @NonNull TextView tvFaceValue,
            @NonNull TextView tvFormat,
            @NonNull TextView tvIssuedOn,
            @NonNull TextView tvName,
            @NonNull TextView tvPerforation,
            @NonNull TextView tvPrintRun,
            @NonNull TextView tvPrinterId,
            @NonNull TextView tvPrinting,
            @NonNull TextView tvScore,
            @NonNull TextView tvSeries,
            @NonNull TextView tvSize,
            @NonNull TextView tvWaterMark) {
        // Only references are stored; the views themselves stay in the hierarchy under rootView.
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.trContainCountry = trContainCountry;
        this.trContainDescription = trContainDescription;
        this.trContainEmission = trContainEmission;
        this.trContainFaceValue = trContainFaceValue;
        this.trContainFormat = trContainFormat;
        this.trContainIssueOn = trContainIssueOn;
        this.trContainName = trContainName;
        this.trContainPerforation = trContainPerforation;
        this.trContainPrintRun = trContainPrintRun;
        this.trContainPrinterId = trContainPrinterId;
        this.trContainPrinting = trContainPrinting;
        this.trContainScore = trContainScore;
        this.trContainSeries = trContainSeries;
        this.trContainSize = trContainSize;
        this.trContainWaterMark = trContainWaterMark;
        this.tvCountry = tvCountry;
        this.tvDescription = tvDescription;
        this.tvEmission = tvEmission;
        this.tvFaceValue = tvFaceValue;
        this.tvFormat = tvFormat;
        this.tvIssuedOn = tvIssuedOn;
        this.tvName = tvName;
        this.tvPerforation = tvPerforation;
        this.tvPrintRun = tvPrintRun;
        this.tvPrinterId = tvPrinterId;
        this.tvPrinting = tvPrinting;
        this.tvScore = tvScore;
        this.tvSeries = tvSeries;
        this.tvSize = tvSize;
        this.tvWaterMark = tvWaterMark;
    }

    /**
     * The root is the TableLayout holding all the rows above.
     */
    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }
}
