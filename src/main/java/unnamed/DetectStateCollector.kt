/*
 * Maps each detection state onto ResultActivity's spinner and result list. It refills the
 * activity's shared stamps list and then refreshes activity.adapter.
 */
package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorbevik.identifier.data.model.DetectStamp
import com.lorbevik.identifier.ui.result.ResultActivity

internal class DetectStateCollector(
    private val activity: ResultActivity,
) : suspend (Resource<DetectStamp>) -> Unit {
    /**
     * Error hides the spinner but leaves content visibility unchanged.
     */
    override suspend fun invoke(resource: Resource<DetectStamp>) {
        when (resource) {
            is Resource.Error -> {
                activity.binding.shimmerFrameLayout.isVisible = false
                activity.showToast(resource.message)
            }

            is Resource.Loading -> {
                activity.binding.shimmerFrameLayout.isVisible = true
                activity.binding.rvStampResult.isGone = true
            }

            is Resource.Success -> {
                activity.binding.shimmerFrameLayout.isVisible = false
                // Success shows the list even when it ends up empty.
                activity.binding.rvStampResult.isVisible = true

                // Success with null data keeps the previous list. A null stamp list empties it.
                // The adapter is refreshed either way.
                resource.data?.let {
                    // The list is cleared and refilled in place, so anything holding this list
                    // sees the new rows without getting a new reference.
                    activity.stamps.clear()
                    activity.stamps.addAll(it.data?.stamp ?: emptyList())
                }
                activity.adapter.value.notifyDataSetChanged()
            }
        }
    }
}
