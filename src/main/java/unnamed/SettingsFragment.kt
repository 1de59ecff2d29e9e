/*
 * Settings screen fragment. It inflates its binding and subscribes a banner updater to the
 * purchase state for as long as its lifecycle scope lives. The premium button opens the
 * subscription screen.
 */
package unnamed

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn

/** The settings page: the premium entry and the banner. */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    override fun inflateBinding(inflater: LayoutInflater) = FragmentSettingsBinding.inflate(inflater)

    override fun setupObservers() {
        OnEachFlow(SettingsPremiumBannerUpdater(this), PurchaseUtils.purchased).launchIn(lifecycleScope)
    }

    override fun setupClickListeners() {
        binding.premiumLayout.btnPremium.setOnClickListener { openSubscription() }
    }

    override fun setupToolbarTitle() {}
}
