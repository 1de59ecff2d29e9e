/*
 * Shows the banner ad container and the premium button on the collections screen only for
 * non-premium users, and loads a banner for them.
 */
package unnamed

import androidx.core.view.isVisible

internal class CollectionsPremiumBannerUpdater(
    private val fragment: CollectionsFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        val binding = fragment.binding

        binding.flBannerAd.isVisible = !isPremium
        binding.premiumLayout.btnPremium.isVisible = !isPremium

        if (!isPremium) {
            // A detached fragment has no activity, so the load is skipped.
            fragment.activity?.let {
                AdManager.loadBanner(it, binding.flBannerAd)
            }
        }
    }
}
