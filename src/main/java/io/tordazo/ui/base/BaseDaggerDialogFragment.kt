/*
 * Satisfies BaseView for dialog fragments with methods that do nothing. Progress, errors and
 * toasts sent to a subclass are ignored unless the subclass overrides them.
 */
package io.tordazo.ui.base

import io.tordazo.mvp.BaseView
import io.tordazo.network.rx.RetrofitException

abstract class BaseDaggerDialogFragment : BaseDialogFragment(), BaseView {
    // region : -[BaseView]-
    override fun showProgress(visible: Boolean) {

    }

    override fun networkError(e: RetrofitException) {

    }

    override fun httpError(e: RetrofitException) {

    }

    override fun unexpectedError(e: RetrofitException) {

    }

    override fun showToast(message: String) {

    }

    override fun showToast(resId: Int) {

    }

    override fun showToastWithErrorCode(resId: Int, errorCode: Int?) {

    }
    // endregion
}
