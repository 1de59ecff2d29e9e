/*
 * Refreshes the activity's state on each call, whatever isPro value arrives.
 */
package unnamed

import com.base.billing.SubscriptionActivity

class SubscriptionListenerSuspend (
    private val activity: SubscriptionActivity
) {

    suspend operator fun invoke(isPro: Boolean) {

        activity.refreshState()
    }
}
