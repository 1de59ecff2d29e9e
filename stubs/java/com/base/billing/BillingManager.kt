// Stand-in for the maker's billing module (com.base.billing), which no registry serves.
// purchaseState reports billing-state changes; here only a test's own call to
// BillingPref.purchased.set(...) makes one.
package com.base.billing

import kotlinx.coroutines.flow.MutableSharedFlow

class BillingManager private constructor() {
    val purchaseState = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)

    companion object {
        val instance = BillingManager()
    }
}
