/*
 * Passes premium status and the result screen's banner container to showBanner.
 */
package unnamed

import com.lorbevik.identifier.ui.result.ResultActivity

internal class ResultPremiumBannerUpdater(
    private val activity: ResultActivity,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        showBanner(activity, activity.binding.flBannerAd, isPremium)
    }
}
