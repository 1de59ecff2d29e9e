/*
 * Exposes the purchase flag as a flow and offers a helper that checks runtime permissions.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.base.billing.BillingManager
import com.base.billing.BillingPref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object PurchaseUtils {

    // Emits the stored purchase flag first, then again on every billing state change
    @JvmField
    val purchased : OnStartFlow<Boolean>

    init {
        // Read once when the object is first initialised, so every collection of purchased
        // subscribes to this same purchaseState.
        val purchaseState = BillingManager.instance.purchaseState
        purchased = OnStartFlow({
            emit(BillingPref.purchased.get())
        }, object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                // Each billing state change only triggers an emission, because
                // PurchasedFlowCollector drops the state value and emits the flag read from
                // BillingPref.
                purchaseState.collect(PurchasedFlowCollector(collector))
            }
        })
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: ArrayList<String>): Boolean {
        // Stops at the first permission that is not granted, and an empty list returns true.
        for (permission in permissions) {
            val permissionCheck = ContextCompat.checkSelfPermission(context, permission)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
