/*
 * Declares the interactor call that fetches chat suggestions as a list of strings.
 */
package io.tordazo.mvp

import io.reactivex.rxjava3.core.Observable

interface MessagesInteractor: BaseInteractor {

  fun getChatSuggestion(): Observable<List<String>>
}
