package unnamed

// Shows the banner ad and the premium button only while the user is not premium.
class SettingsPremiumBannerUpdater(
    private val fragment: SettingsFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(premium: Boolean) {
        val binding = fragment.binding
        val fragment = fragment
        val flBannerAd = binding.flBannerAd
        // 0 is View.VISIBLE and 8 is View.GONE, so premium users see neither view.
        flBannerAd.visibility = if (!premium) 0 else 8
        binding.premiumLayout.btnPremium.visibility = if (!premium) 0 else 8
        if (!premium) {
            val activity = fragment.activity
            // Skips loading when the fragment has no activity.
            if (activity != null) {
                AdManager.loadBanner(activity, flBannerAd)
            }
        }
    }
}
