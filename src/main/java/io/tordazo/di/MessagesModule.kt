/*
 * Dagger module for messaging: the interactor wraps the REST client and local storage, and the
 * presenter gets that interactor plus the same storage singleton.
 */
package io.tordazo.di

import dagger.Module
import dagger.Provides

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.mvp.MessagesInteractor
import io.tordazo.mvp.MessagesInteractorImpl
import io.tordazo.mvp.MessagesPresenter
import io.tordazo.mvp.MessagesPresenterImpl
import io.tordazo.network.RestApi

import javax.inject.Singleton

@Module
class MessagesModule {

    /**
     * Dagger resolves the MessagesInteractor parameter from provideMessagesInteractor below, so
     * the order of declarations in the module does not matter.
     */
    @Provides
    @Singleton
    fun provideMessagesPresenter(
        interactor: MessagesInteractor,
        localStorage: LocalStorage
    ): MessagesPresenter = MessagesPresenterImpl(
        interactor, localStorage
    )

    @Provides
    @Singleton
    fun provideMessagesInteractor(
        restApi: RestApi,
        localStorage: LocalStorage
    ): MessagesInteractor = MessagesInteractorImpl(
        restApi,
        localStorage
    )
}
