/*
 * Injectable singleton that resolves string resources through the application context, so classes
 * without an Activity can get localized text.
 */
package io.tordazo.di

import android.content.Context

import androidx.annotation.StringRes

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getString(@StringRes stringResId: Int): String {
        return context.getString(stringResId)
    }
}
