/*
 * Called with each premium flag. It passes the activity, the binding's banner frame and the flag
 * to showBanner, which decides what the frame shows.
 */
package unnamed

import com.lorbevik.identifier.ui.tutorial.TutorialActivity

/** The tutorial's banner follows the premium state: gone for premium users, an ad otherwise. */
class TutorialPremiumBannerUpdater(
    private val activity: TutorialActivity,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        showBanner(activity, activity.binding.flBannerAd, isPremium)
    }
}
