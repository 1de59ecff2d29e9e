package unnamed

import com.base.billing.BillingPref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces every upstream value with the stored purchase flag.
 */
class PurchasedFlowCollector<T : Boolean>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {

    /**
     * The upstream value is ignored; it only triggers re-reading the stored flag.
     */
    override suspend fun emit(value: T) {
        BillingPref.purchased.get().also {
            collector.emit(it)
        }
    }
}
