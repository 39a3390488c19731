/*
 * Requests chat suggestions from the interactor, passes the list to a weakly held view and routes
 * errors to NetworkErrorHandler. Subscriptions sit in one CompositeDisposable cleared by
 * onDestroy, and attachView must run before results arrive or they are dropped.
 */
package io.tordazo.mvp

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.rx.NetworkErrorHandler
import io.tordazo.utils.RxUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

class MessagesPresenterImpl @Inject constructor(
    val interactor: MessagesInteractor,
    val localStorage: LocalStorage
) : MessagesPresenter {

  private var mView: WeakReference<MessagesView>? = null
  /**
   * Must stay above the init block: initializers run in order, so a later null initializer would
   * overwrite the id set by initUser.
   */
  private var myUserId: String? = null

  private val disposable = CompositeDisposable()

  override fun getChatSuggestions() {
    val observable = interactor.getChatSuggestion()
        .compose(RxUtils.composeSchedulers())

    disposable.add(
        observable.subscribe({ suggestion ->
          mView?.get()?.onSuggestListFetched(suggestion)
        }, { e ->
          mView?.get()?.let {
            NetworkErrorHandler(e, it)
          }
        }, {
          // none actions
        })
    )
  }

  /**
   * Pending suggestion requests are cancelled by this call.
   */
  override fun onDestroy() {
    disposable.clear()
  }

  override fun attachView(view: MessagesView) {
    this.mView = WeakReference(view)
  }

  init {
    initUser()
  }

  /**
   * Fill current user fields
   */
  private fun initUser() {
    myUserId = localStorage.user.id
  }
}
