/*
 * Called with each premium flag from the purchase flow that SettingsFragment subscribes it to. It
 * reads the fragment's binding on every call and asks AdManager to load a banner into the ad frame
 * each time a false value arrives.
 */
package unnamed

import android.view.View

// Shows the banner ad and the premium button only while the user is not premium.
class SettingsPremiumBannerUpdater(
    private val fragment: SettingsFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(premium: Boolean) {
        val binding = fragment.binding
        val flBannerAd = binding.flBannerAd
        flBannerAd.visibility = if (!premium) View.VISIBLE else View.GONE
        binding.premiumLayout.btnPremium.visibility = if (!premium) View.VISIBLE else View.GONE
        if (!premium) {
            val activity = fragment.activity
            // Skips loading when the fragment has no activity.
            if (activity != null) {
                AdManager.loadBanner(activity, flBannerAd)
            }
        }
    }
}
