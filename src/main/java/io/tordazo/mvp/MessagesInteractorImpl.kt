/*
 * Fetches chat suggestions through an AuthorizationApi built once from RestApi at construction.
 */
package io.tordazo.mvp

import io.reactivex.rxjava3.core.Observable
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.RestApi
import io.tordazo.service.api.AuthorizationApi
import io.tordazo.utils.KeyStoreManager
import javax.inject.Inject

class MessagesInteractorImpl @Inject constructor(
    override val restApi: RestApi,
    override val localStorage: LocalStorage
) : MessagesInteractor {

  private val api: AuthorizationApi = restApi.createAuthorizationApi()

  override fun getChatSuggestion(): Observable<List<String>> {
    // The authorization value is read from localStorage through KeyStoreManager on every call, so
    // each request uses whatever is stored at that moment.
    return api.getChatSuggestion(KeyStoreManager.getAuthorization(localStorage))
  }
}
