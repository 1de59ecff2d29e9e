/*
 * Koin definitions that wire storage, network and screen state together. dataModule builds one
 * Room database, one OkHttp client and a Retrofit ApiService on that client, then the two data
 * sources and the repository that joins them. viewModelModule hands that repository to each
 * screen's view model. Each single is created the first time something asks for it and then
 * reused.
 */
package com.lorbevik.identifier.di

import androidx.room.Room
import com.base.billing.BillingPref
import com.lanvazo.stampsnap.R
import com.lorbevik.identifier.data.network.ApiService
import com.lorbevik.identifier.data.source.local.LocalDatabase
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import unnamed.MainViewModel
import unnamed.CategoryViewModel
import unnamed.DetailViewModel
import unnamed.RemoteDataSource
import unnamed.ResultViewModel
import unnamed.StampDataSource
import unnamed.StampRepository

/** The API base URL: Koin property "base_url" (tests and the start command set it), else the resource. */
fun baseUrl(): String =
    GlobalContext.getOrNull()?.getProperty<String>("base_url") ?: BillingPref.getContext().getString(R.string.base_url)

val dataModule = module {
    single {
        // The detail screen asks the collection on the main thread.
        Room.databaseBuilder(androidContext(), LocalDatabase::class.java, "stamp_database")
            .allowMainThreadQueries()
            .build()
    }
    single { OkHttpClient.Builder().build() }
    // baseUrl() is read only once, when this single is first built, so a later change to the
    // property does not reach the ApiService.
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
    single { StampDataSource(get()) }
    single { RemoteDataSource(get()) }
    single { StampRepository(get(), get()) }
}

/**
 * Every viewModel definition gives a separate instance to each owner, and all of them share the
 * single StampRepository.
 */
val viewModelModule = module {
    viewModel { MainViewModel(get()) }
    viewModel { ResultViewModel(get()) }
    viewModel { DetailViewModel(get()) }
    viewModel { CategoryViewModel(get()) }
}
