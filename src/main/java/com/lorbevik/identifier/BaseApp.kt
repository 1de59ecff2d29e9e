/*
 * Prepares the process at start: BillingPref receives the application first, because baseUrl and
 * Pref read its context, and then Koin starts with the data and view-model modules.
 */
package com.lorbevik.identifier

import android.app.Application
import com.base.billing.BillingPref
import com.lorbevik.identifier.di.dataModule
import com.lorbevik.identifier.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        BillingPref.init(this)
        startKoin {
            androidContext(this@BaseApp)
            modules(dataModule, viewModelModule)
        }
    }
}
