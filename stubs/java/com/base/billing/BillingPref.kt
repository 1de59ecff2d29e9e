// Stand-in for the maker's billing module (com.base.billing), which no registry serves.
// It sells nothing and always answers unpaid; only a test's own call to purchased.set(...)
// changes that. No main code calls the setter.
package com.base.billing

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object BillingPref {
    private var appContext: Context? = null

    /** BaseApp hands the application context here at start. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getContext(): Context = appContext ?: error("BillingPref.init was not called")

    /** The stored purchase flag, false unless a test sets it. */
    val purchased = PurchasedFlag()

    fun isPremium(): Boolean = purchased.get()

    val isProUser: Boolean
        get() = purchased.get()

    class PurchasedFlag internal constructor() {
        private fun prefs() = getContext().getSharedPreferences("billing", Context.MODE_PRIVATE)

        fun get(): Boolean = prefs().getBoolean("purchased", false)

        /** For tests only: stores the flag and reports a billing-state change. */
        fun set(value: Boolean) {
            prefs().edit().putBoolean("purchased", value).commit()
            BillingManager.instance.purchaseState.tryEmit(value)
        }
    }
}
