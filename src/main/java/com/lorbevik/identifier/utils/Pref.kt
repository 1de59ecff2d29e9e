/*
 * Persists the first-run flag in the private "app" preferences file, reached through BillingPref's
 * context, so BillingPref.init must run before this flag is read or written.
 */
package com.lorbevik.identifier.utils

import android.content.Context
import com.base.billing.BillingPref

/** The app's own settings, kept in SharedPreferences. */
object Pref {
    private fun prefs() = BillingPref.getContext().getSharedPreferences("app", Context.MODE_PRIVATE)

    /** False until the introduction has been finished. */
    var isFirstRun: Boolean
        get() = prefs().getBoolean("isFirstRun", false)
        set(value) = prefs().edit().putBoolean("isFirstRun", value).apply()
}
