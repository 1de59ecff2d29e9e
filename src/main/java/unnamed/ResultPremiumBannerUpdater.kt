package unnamed

import androidx.core.view.isGone
import com.lorbevik.identifier.ui.result.ResultActivity

internal class ResultPremiumBannerUpdater(
    private val activity: ResultActivity,
) {
    /**
     * isGone removes the banner from layout for premium users. Ads load only otherwise.
     */
    fun update(isPremium: Boolean) {
        val binding = activity.binding

        binding.flBannerAd.isGone = isPremium

        if (!isPremium) {
            BannerAdHelper.load(activity, binding.flBannerAd)
        }
    }
}
