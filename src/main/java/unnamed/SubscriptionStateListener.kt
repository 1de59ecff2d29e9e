/*
 * Stores the first product flagged selected on the activity, or null when none is flagged.
 */
package unnamed

import com.base.billing.SubscriptionActivity

class SubscriptionStateListener(private val activity: SubscriptionActivity) {
    fun onProducts(products: List<SubscriptionProduct>) {
        activity.selectedProduct = products.find(SubscriptionProduct::selected)
    }
}
