package io.tordazo.mvp

import io.tordazo.network.rx.RetrofitException

/**
 * Base methods for views to show: errors, info and progress
 */
interface BaseView {

  fun showProgress(visible: Boolean)

  fun showToast(resId: Int)

  fun showToast(message: String)

  fun showToastWithErrorCode(resId: Int, errorCode: Int?)

  /**
   * Errors arrive as RetrofitException, split into HTTP, network and unexpected kinds.
   */
  fun httpError(e: RetrofitException)

  fun networkError(e: RetrofitException)

  fun unexpectedError(e: RetrofitException)
}
