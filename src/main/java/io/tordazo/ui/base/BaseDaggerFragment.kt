/*
 * Fragment side of BaseView. Network and HTTP errors go to SimpleErrorHandler with this fragment.
 * Unexpected errors go to the host activity's handler. Each one is dropped if the fragment is no
 * longer attached.
 */
package io.tordazo.ui.base

import io.tordazo.mvp.BaseView
import io.tordazo.network.error.handler.SimpleErrorHandler
import io.tordazo.network.rx.RetrofitException

abstract class BaseDaggerFragment : BaseFragment(), BaseView {
    // region : -[BaseView]-
    override fun showProgress(visible: Boolean) {

    }

    override fun networkError(e: RetrofitException) {
        // The isAdded check drops errors that arrive after detach, which keeps baseActivity and
        // the handler from running without a host. There is no connectivity check here, unlike the
        // activity version.
        if (isAdded) {
            SimpleErrorHandler(e, this).handleError()
        }
    }

    override fun httpError(e: RetrofitException) {
        if (isAdded) {
            SimpleErrorHandler(e, this).handleError()
        }
    }

    override fun unexpectedError(e: RetrofitException) {
        if (isAdded) {
            baseActivity.unexpectedError(e)
        }
    }
    // endregion
}
