package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.MostValuable
import com.lorbevik.identifier.ui.home.HomeFragment
import unnamed.Resource.ResourceError
import unnamed.Resource.ResourceLoading
import unnamed.Resource.ResourceSuccess

class HomeListenVMCollector (
        private val fragment: HomeFragment
) {

    suspend operator fun invoke(event : Resource<MostValuable>) {
        when(event) {
            is ResourceError -> {

                // On error the content view keeps whatever visibility it had.
                fragment.binding.loadingView.visibility = View.GONE
                // If the fragment has no activity, no error is shown.
                val msg = event.message
                (fragment.activity as BaseActivity?)?.showError(msg)
            }
            is ResourceLoading -> {

                val binding = fragment.binding
                binding.loadingView.visibility = View.VISIBLE
                binding.contentView.visibility = View.GONE
            }
            is ResourceSuccess -> {

                val binding = fragment.binding
                binding.loadingView.stopAnimation()
                binding.loadingView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE

                val response = event.data
                // Null data leaves the list unchanged.
                if (response != null) {
                    // Appends without clearing, so repeated successes accumulate entries.
                    fragment.mostValuable.addAll(response.data)
                }
            }
        }
    }
}
