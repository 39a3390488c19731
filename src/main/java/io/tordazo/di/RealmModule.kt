/*
 * Supplies one Realm configuration at schema version 4, and when the stored schema needs migration
 * the database file is deleted and recreated, losing its data.
 */
package io.tordazo.di

import dagger.Module
import dagger.Provides

import io.realm.RealmConfiguration

import javax.inject.Singleton

@Module
class RealmModule {
    
    private val realmVersion = 4L
    
    @Provides
    @Singleton
    fun providesRealmConfig(): RealmConfiguration {
        return RealmConfiguration.Builder()
          .schemaVersion(realmVersion)
          .deleteRealmIfMigrationNeeded()
          .build()
    }
}
