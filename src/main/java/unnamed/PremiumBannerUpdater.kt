package unnamed

import androidx.core.view.isVisible
import com.lorbevik.identifier.ui.home.HomeFragment

class PremiumBannerUpdater(
    private val fragment: HomeFragment
) {

    suspend fun update(isPremium: Boolean) {
        fragment.binding.apply {
            // Premium hides the ad, header button and premium section together.
            flBannerAd.isVisible = !isPremium
            header.btnPremium.isVisible = !isPremium
            clPremium.isVisible = !isPremium
            if (!isPremium) {
                // A detached fragment has no activity, so the ad is skipped while visibility still
                // follows isPremium.
                fragment.activity?.let { activity ->
                    BannerAdHelper.show(
                        activity = activity,
                        adContainer = flBannerAd
                    )
                }
            }
        }
    }
}
