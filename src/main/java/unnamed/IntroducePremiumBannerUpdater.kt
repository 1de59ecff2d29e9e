/*
 * Shows the introduction's ad container and loads a banner into it for a user who is not premium,
 * and hides it for a premium user.
 */
package unnamed

import android.view.View
import com.lorbevik.identifier.ui.introduce.IntroduceActivity

class IntroducePremiumBannerUpdater(
    private val activity: IntroduceActivity
) : suspend (Boolean) -> Unit {
    /**
     * This runs for every premium value, so each change resets the container's visibility.
     */
    override suspend fun invoke(isPremium: Boolean) {
        with(activity) {
            with(binding) {
                flBannerAd.visibility =
                    if (isPremium.not())
                        View.VISIBLE
                    else
                        View.GONE
                // The banner loads only for non-premium users; premium users get the container
                // hidden and nothing loaded.
                if (isPremium.not()) {
                    AdManager.loadBanner(activity, flBannerAd)
                }
            }
        }
    }
}
