/*
 * Initializes Realm with a context; call before opening any Realm.
 */
package io.tordazo.data.database.realm

import android.content.Context

import io.realm.Realm

object RealmConfig {

    fun initRealm(context: Context) {
        Realm.init(context)
    }

}
