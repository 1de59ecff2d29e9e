/*
 * Applies the premium flag to the search page. A premium user loses the ad container and the
 * premium button. Anyone else sees both and gets a banner loaded.
 */
package unnamed

import android.view.View

class SearchPremiumBannerUpdater(
    private val fragment: SearchFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        with(fragment) {
            // Inside this block, binding already refers to the fragment's binding, the same one
            // the lines below name explicitly.
            with(binding) {
                binding.flBannerAd.visibility =
                    if (isPremium.not())
                        View.VISIBLE
                    else
                        View.GONE
                // The premium button hides together with the banner.
                binding.premiumLayout.btnPremium.visibility =
                    if (isPremium.not())
                        View.VISIBLE
                    else
                        View.GONE
                if (isPremium.not()) {

                    // activity is null when the fragment is detached; the banner load is then
                    // skipped, though its container stays visible.
                    val hostActivity = activity
                    if (hostActivity != null) {

                        AdManager.loadBanner(hostActivity, binding.flBannerAd)
                    }
                }
            }
        }
    }
}
