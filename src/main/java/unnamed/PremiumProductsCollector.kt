/*
 * Replaces the product list shown on the subscription screen and redraws the whole list.
 */
package unnamed

import com.base.billing.PremiumProductAdapter
import com.base.billing.SubscriptionActivity

internal class PremiumProductsCollector(
    private val activity: SubscriptionActivity,
) {
    fun update(list: List<PremiumProduct>) {
        // The cast throws if the adapter is any other type.
        val adapter = activity.adapter.value as PremiumProductAdapter
        adapter.products = list
        adapter.notifyDataSetChanged()
    }
}
