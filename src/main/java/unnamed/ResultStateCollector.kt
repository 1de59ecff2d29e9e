package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorbevik.identifier.data.model.DetectStamp
import com.lorbevik.identifier.ui.result.ResultActivity

internal class ResultStateCollector(
    private val activity: ResultActivity,
) {
    /**
     * Error hides the spinner but leaves content visibility unchanged.
     */
    fun update(resource: Resource<DetectStamp>) {
        when (resource) {
            is Resource.Error -> {
                activity.binding.progress.isVisible = false
                activity.showToast(resource.message)
            }

            is Resource.Loading -> {
                activity.binding.progress.isVisible = true
                activity.binding.content.isGone = true
            }

            is Resource.Success -> {
                activity.binding.progress.isVisible = false
                activity.binding.content.isVisible = true

                // Success with null data keeps the previous list. A null stamp list empties it.
                // The adapter is refreshed either way.
                resource.data?.let {
                    activity.stamps.clear()
                    activity.stamps.addAll(it.data?.stamp ?: emptyList())
                }
                activity.adapter.value.notifyDataSetChanged()
            }
        }
    }
}
