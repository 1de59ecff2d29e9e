/*
 * Sets the home page's ad container, toolbar action button and premium section from the premium
 * flag, and loads a banner when the user is not premium. Each emitted value sets all three again,
 * so the views follow the latest flag.
 */
package unnamed

import androidx.core.view.isVisible
import com.lorbevik.identifier.ui.home.HomeFragment

class HomePremiumBannerUpdater(
    private val fragment: HomeFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isPremium: Boolean) {
        // apply makes the binding the receiver, so the names below are its views.
        fragment.binding.apply {
            // Premium hides the ad, header button and premium section together.
            flBannerAd.isVisible = !isPremium
            clToolbar.btnAction.isVisible = !isPremium
            clPremium.isVisible = !isPremium
            if (!isPremium) {
                // A detached fragment has no activity, so the ad is skipped while visibility still
                // follows isPremium.
                fragment.activity?.let { activity ->
                    AdManager.loadBanner(
                        activity = activity,
                        adContainer = flBannerAd
                    )
                }
            }
        }
    }
}
