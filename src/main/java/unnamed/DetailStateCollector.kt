/*
 * Renders stamp detail resources into DetailActivity. Loading turns both shimmers on, and Error
 * turns them off and toasts the message. Success hides the shimmers, shows clDetail and stores the
 * detail on the activity. It then fills each table row, hiding the rows whose value is blank,
 * loads the first image, and loads the second image unless images[1] is "0".
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.lorbevik.identifier.data.model.TemplateStamp
import com.lorbevik.identifier.ui.detail.DetailActivity

class DetailStateCollector(private val activity: DetailActivity) : suspend (Resource<TemplateStamp?>) -> Unit {

  override suspend fun invoke(stamp: Resource<TemplateStamp?>) {
    when (stamp) {
      is Resource.Error -> {
        activity.binding.tlDetail.shimmerFrameLayout.visibility = View.GONE
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.showToast(stamp.message)
      }
      is Resource.Success -> {
        activity.binding.tlDetail.shimmerFrameLayout.visibility = View.GONE
        activity.binding.shimmerFrameLayout.visibility = View.GONE
        activity.binding.clDetail.visibility = View.VISIBLE

        // When the payload or its inner data is null, only the visibility changes above happen,
        // and stampDetail keeps its previous value.
        stamp.data?.data?.let { detail ->
          this.activity.stampDetail = detail

          val binding = this.activity.binding.tlDetail
          // mapOf keeps insertion order, so the nth key lines up with the nth entry in layouts;
          // each text view must appear only once, because a repeated key would merge entries and
          // shift every later pairing.
          val views = mapOf(
              binding.tvName to detail.name,
              binding.tvCountry to detail.country,
              binding.tvSeries to detail.series,
              binding.tvIssuedOn to detail.issuedOn,
              binding.tvPrintRun to detail.printRun,
              binding.tvScore to detail.score,
              binding.tvFaceValue to detail.faceValue,
              binding.tvFormat to detail.format,
              binding.tvEmission to detail.emission,
              binding.tvPerforation to detail.perforation,
              binding.tvPrinting to detail.printing,
              binding.tvWaterMark to detail.watermark,
              binding.tvSize to detail.size,
              binding.tvPrinterId to detail.printerId,
              binding.tvDescription to detail.description
          )
          val layouts = listOf(
              binding.trContainName,
              binding.trContainCountry,
              binding.trContainSeries,
              binding.trContainIssueOn,
              binding.trContainPrintRun,
              binding.trContainScore,
              binding.trContainFaceValue,
              binding.trContainFormat,
              binding.trContainEmission,
              binding.trContainPerforation,
              binding.trContainPrinting,
              binding.trContainWaterMark,
              binding.trContainSize,
              binding.trContainPrinterId,
              binding.trContainDescription
          )
          // Each text view shares its position with the table row that holds it
          views.forEach { (view, text) ->
            val layout = layouts[views.keys.indexOf(view)]
            // Null, empty or whitespace-only values hide the whole row, so a score of " " hides
            // trContainScore, and any older text stays in the hidden view.
            if (text.isNullOrBlank()) {
              layout.visibility = View.GONE
            } else {
              // Both branches set visibility because the same rows serve every Success emission,
              // so a row hidden by an earlier stamp must be shown again.
              view.text = text
              layout.visibility = View.VISIBLE
            }
          }

          // Both images are requested at 150 by 150 pixels through override.
          Glide.with(this.activity)
              .load(ImageUrlHelper.getImageUrl(detail.images, true))
              .override(150, 150)
              .into(this.activity.binding.imgFirstStamp)

          when {
            // The second image view is hidden instead of keeping an image from an earlier stamp
            // when images[1] equals "0".
            detail.images[1].equals("0") -> this.activity.binding.imgSecondStamp.visibility = View.GONE
            else -> {
              this.activity.binding.imgSecondStamp.visibility = View.VISIBLE
              Glide.with(this.activity)
                  .load(ImageUrlHelper.getImageUrl(detail.images, false))
                  .override(150, 150)
                  .into(this.activity.binding.imgSecondStamp)
            }
          }
        }
      }
      is Resource.Loading -> {
        // Loading leaves clDetail as it is, so content already shown stays visible under the
        // spinner.
        this.activity.binding.tlDetail.shimmerFrameLayout.visibility = View.VISIBLE
        this.activity.binding.shimmerFrameLayout.visibility = View.VISIBLE
      }
    }
  }
}
