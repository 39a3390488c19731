package io.tordazo.mvp

/**
 * Base methods for all presenters
 */
interface BasePresenter<T : BaseView> {

  /**
   * Implementations hold the view weakly, so calls made before attachView run but their results
   * are dropped.
   */
  fun onDestroy()

  fun attachView(view: T)
}
