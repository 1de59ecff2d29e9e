package unnamed

import androidx.core.view.isVisible

internal class CollectionsPremiumBannerUpdater(
    private val fragment: CollectionsFragment,
) {
    /**
     * Banner and premium button show only for non-premium users. If the fragment is detached, the
     * views still toggle but no ad loads.
     */
    fun update(isPremium: Boolean) {
        val binding = fragment.binding

        binding.flBannerAd.isVisible = !isPremium
        binding.premium.btnPremium.isVisible = !isPremium

        if (!isPremium) {
            fragment.activity?.let {
                BannerAdHelper.load(it, binding.flBannerAd)
            }
        }
    }
}
