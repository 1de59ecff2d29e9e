package unnamed

import android.view.View

class SearchPremiumCoroutine(
    private val baseFragment: SearchFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isPremium: Boolean) {
        with(baseFragment) {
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
                    val activity_or_null = activity
                    if (activity_or_null != null) {

                        AdManager.loadBanner(activity_or_null, binding.flBannerAd)
                    }
                }
            }
        }
    }
}
