/*
 * Applies each cropState value to ResultActivity's views. Loading shows the shimmer and hides the
 * picture. Error hides the shimmer and shows a toast. Success shows the picture, cuts the reported
 * box out of the saved photo file and passes the resulting bitmap to uploadBitmap.
 */
package unnamed

import android.view.View
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.lorbevik.identifier.data.model.CropStamp
import com.lorbevik.identifier.ui.result.ResultActivity

class CropStateCollector(private val activity: ResultActivity) : suspend (Resource<CropStamp>) -> Unit {
    override suspend fun invoke(resource: Resource<CropStamp>) {
        when (resource) {
            is Resource.Error -> {
                // Error does not touch imgStamp, so after a Loading the picture stays hidden.
                activity.binding.shimmerImgLoad.visibility = View.GONE
                activity.showToast(resource.message)
            }

            is Resource.Loading -> {
                activity.binding.shimmerImgLoad.visibility = View.VISIBLE
                activity.binding.imgStamp.visibility = View.GONE
            }

            is Resource.Success -> {
                activity.binding.shimmerImgLoad.visibility = View.GONE
                activity.binding.imgStamp.visibility = View.VISIBLE
                // Null data leaves the content visible and uploads nothing.
                val cropStampData = resource.data?.data ?: return
                val imageFile = activity.imageFile
                if (cropStampData.isNotEmpty()) {
                    // Expects "left top right bottom" integers separated by single spaces; a
                    // non-numeric or empty token makes toInt throw. Missing left and top default
                    // to 0, missing right and bottom to the picture's edges.
                    val coords = cropStampData.split(" ").map { it.toInt() }
                    // For example, "10 20 110 220" gives a 100×200 crop starting at (10, 20),
                    // while "10 20" uses the picture's own width and height as right and bottom.
                    val left = coords.getOrElse(0) { 0 }
                    val top = coords.getOrElse(1) { 0 }
                    val right = coords.getOrNull(2)
                    val bottom = coords.getOrNull(3)
                    // If decoding yields null, nothing is uploaded.
                    BitmapFactory.decodeFile(imageFile?.path)
                        ?.let { bmp ->
                            val bitmap = Bitmap.createBitmap(
                                /* source = */ bmp,
                                /* x = */ left,
                                /* y = */ top,
                                /* width = */ (right ?: bmp.width) - left,
                                /* height = */ (bottom ?: bmp.height) - top
                            )
                            activity.uploadBitmap(bitmap)
                        }
                } else {
                    // An empty string uploads the whole image.
                    BitmapFactory.decodeFile(imageFile?.path)?.let(activity::uploadBitmap)
                }
            }
        }
    }
}
