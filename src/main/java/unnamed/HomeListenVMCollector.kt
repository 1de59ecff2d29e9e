package unnamed

import android.view.View
import com.lorbevik.identifier.data.model.MostValuable
import com.lorbevik.identifier.ui.home.HomeFragment
import unnamed.Resource.Error as ResourceError
import unnamed.Resource.Loading as ResourceLoading
import unnamed.Resource.Success as ResourceSuccess
import com.facebook.shimmer.ShimmerFrameLayout

// FragmentHomeBinding's names for the views this collector calls loading and content view.
private val FragmentHomeBinding.loadingView get() = shimmerFrameLayout
private val FragmentHomeBinding.contentView get() = rvMostValuable
private fun ShimmerFrameLayout.stopAnimation() = stopShimmer()

class HomeListenVMCollector (
        private val fragment: HomeFragment
) : suspend (Resource<MostValuable>) -> Unit {

    override suspend operator fun invoke(event : Resource<MostValuable>) {
        when(event) {
            is ResourceError -> {

                // On error the content view keeps whatever visibility it had.
                fragment.binding.loadingView.visibility = View.GONE
                // If the fragment has no activity, no error is shown.
                val msg = event.message
                (fragment.activity as BaseActivity<*>?)?.showToast(msg)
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
                    fragment.adapter.value.notifyDataSetChanged()
                }
            }
        }
    }
}
