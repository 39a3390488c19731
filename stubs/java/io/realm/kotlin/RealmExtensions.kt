// Stand-in for Realm (io.realm.kotlin): the coroutine transaction of Realm's Kotlin extensions.
package io.realm.kotlin

import io.realm.Realm
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs [transaction] in a write transaction on [context], suspending until it has finished. */
suspend fun Realm.executeTransactionAwait(context: CoroutineContext, transaction: (realm: Realm) -> Unit) {
    val config = configuration
    withContext(context) {
        Realm.getInstance(config).executeTransaction { transaction(it) }
    }
}
