/*
 * Applies the premium flag according to the type of the activity's binding. On both screens,
 * premium hides the banner and anything else loads an ad into it. On the detail screen, premium
 * also hides the blur and the unlock text over the price. showBanner holds the banner step both
 * screens share.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import androidx.core.view.isGone

/**
 * The premium state on the detail and category screens: premium hides the banner, otherwise an
 * ad loads into it; on the detail screen premium also lifts the price lock.
 */
class PurchaseCollector(private val activity: BaseActivity<*>) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        // Any other binding type is left unchanged.
        when (val binding = activity.binding) {
            is DetailActBinding -> {
                binding.blurView.isGone = isPremium
                binding.tvUnlock.isGone = isPremium
                showBanner(activity, binding.flBannerAd, isPremium)
            }
            is CategoryActivityBinding -> showBanner(activity, binding.flBannerAd, isPremium)
        }
    }
}

/** Premium hides the banner; otherwise an ad loads into it. */
internal fun showBanner(activity: Activity, banner: FrameLayout, isPremium: Boolean) {
    banner.isGone = isPremium
    if (!isPremium) {
        AdManager.loadBanner(activity, banner)
    }
}
