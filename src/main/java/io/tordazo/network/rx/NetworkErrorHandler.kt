package io.tordazo.network.rx

import io.tordazo.mvp.BaseView

/**
 * Hands a failed request to the view: progress ends, as onComplete never follows an error, and
 * the error goes to the view method for its kind. An error that is not a RetrofitException counts
 * as unexpected.
 */
class NetworkErrorHandler(throwable: Throwable, view: BaseView) {

    init {
        val e = throwable as? RetrofitException ?: RetrofitException.unexpectedError(throwable)
        view.showProgress(false)
        when (e.kind) {
            RetrofitException.Kind.HTTP -> view.httpError(e)
            RetrofitException.Kind.NETWORK -> view.networkError(e)
            RetrofitException.Kind.UNEXPECTED -> view.unexpectedError(e)
        }
    }
}
