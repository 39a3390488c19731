/*
 * Provides Dispatchers.IO under the CoroutineDispatcher type, a separate binding from the
 * CoroutineContext one in AppModule.
 */
package io.tordazo.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {
    @Singleton
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
