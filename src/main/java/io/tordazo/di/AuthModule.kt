/*
 * Dagger module for the auth flow: the interactor is built from the REST client and local storage,
 * and the forgot-password presenter receives that same singleton interactor.
 */
package io.tordazo.di

import dagger.Module
import dagger.Provides

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.mvp.AuthInteractor
import io.tordazo.mvp.AuthInteractorImpl
import io.tordazo.mvp.ForgotPasswordPresenter
import io.tordazo.mvp.ForgotPasswordPresenterImpl
import io.tordazo.network.RestApi

import javax.inject.Singleton

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthInteractor(
        restApi: RestApi,
        localStorage: LocalStorage,
    ): AuthInteractor = AuthInteractorImpl(
        restApi,
        localStorage,
    )

    /**
     * Because both providers are singletons, every injection of the presenter shares one
     * interactor instance.
     */
    @Provides
    @Singleton
    fun provideForgotPasswordPresenter(
        interactor: AuthInteractor
    ): ForgotPasswordPresenter = ForgotPasswordPresenterImpl(
        interactor,
    )
}
