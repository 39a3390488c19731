/*
 * Dagger module binding app-wide singletons: local storage backed by the default shared
 * preferences, the IO dispatcher as a coroutine context, and a connectivity checker built from the
 * application context.
 */
package io.tordazo.di

import android.content.Context
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.database.localStorage.PrefsManager
import io.tordazo.utils.Network
import io.tordazo.utils.NetworkConnectivity

import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideLocalStorage(@ApplicationContext context: Context): LocalStorage = PrefsManager(
        PreferenceManager.getDefaultSharedPreferences(context),
    )

    /**
     * Bound under the CoroutineContext type, so every class injecting a CoroutineContext gets the
     * shared IO thread pool.
     */
    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext = Dispatchers.IO

    @Provides
    @Singleton
    fun provideNetworkConnectivity(@ApplicationContext context: Context): NetworkConnectivity =
        Network(context)

}
