/*
 * Mirrors the most valuable stamps' request state on the home page. Loading swaps the list for the
 * shimmer placeholder. Success stops the shimmer, shows the list and appends the new entries.
 * Error hides the shimmer and shows the message as a toast through the host activity.
 */
package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.MostValuable
import com.lorbevik.identifier.ui.home.HomeFragment

class HomeMostValuableCollector (
        private val fragment: HomeFragment
) : suspend (Resource<MostValuable>) -> Unit {

    override suspend operator fun invoke(event : Resource<MostValuable>) {
        when(event) {
            is Resource.Error -> {

                // On error the content view keeps whatever visibility it had.
                fragment.binding.shimmerFrameLayout.visibility = View.GONE
                // If the fragment has no activity, no error is shown.
                val msg = event.message
                (fragment.activity as BaseActivity<*>?)?.showToast(msg)
            }
            is Resource.Loading -> {

                val binding = fragment.binding
                // Only visibility changes here; the shimmer animation is neither started nor
                // stopped.
                binding.shimmerFrameLayout.visibility = View.VISIBLE
                binding.rvMostValuable.visibility = View.GONE
            }
            is Resource.Success -> {

                val binding = fragment.binding
                // The animation is stopped before the view is hidden, so it does not keep running
                // while gone.
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.visibility = View.GONE
                binding.rvMostValuable.visibility = View.VISIBLE

                val response = event.data
                // Null data leaves the list unchanged.
                if (response != null) {
                    // Appends without clearing, so repeated successes accumulate entries.
                    fragment.mostValuable.addAll(response.data)
                    // Reading adapter.value creates the adapter on first access;
                    // notifyDataSetChanged rebinds every row because the appended range is not
                    // reported on its own.
                    fragment.adapter.value.notifyDataSetChanged()
                }
            }
        }
    }
}
