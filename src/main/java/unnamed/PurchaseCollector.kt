package unnamed

import android.widget.FrameLayout
import androidx.core.view.isGone

/**
 * The premium state on the detail and category screens: premium hides the banner, otherwise an
 * ad loads into it; on the detail screen premium also lifts the price lock.
 */
class PurchaseCollector(private val activity: BaseActivity<*>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        when (val binding = activity.binding) {
            is DetailActBinding -> {
                binding.blurView.isGone = isPremium
                binding.tvUnlock.isGone = isPremium
                showBanner(binding.flBannerAd, isPremium)
            }
            is CategoryActivityBinding -> showBanner(binding.flBannerAd, isPremium)
        }
    }

    private fun showBanner(banner: FrameLayout, isPremium: Boolean) {
        banner.isGone = isPremium
        if (!isPremium) {
            AdManager.loadBanner(activity, banner)
        }
    }
}
