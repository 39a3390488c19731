/*
 * Registration dialog base. It makes the four RegisterView error callbacks do nothing, and
 * subclasses must implement onRegistered and passwordError.
 */
package io.tordazo.ui.base

import io.tordazo.mvp.RegisterView

abstract class BaseCreateAccountFragment : BaseFirebaseDaggerDialogFragment(), RegisterView {

    abstract override fun onRegistered()

    override fun fieldEmptyError() {

    }

    override fun emailError(message: String) {

    }

    override fun emailError(resId: Int) {

    }

    override fun facebookEmailAbsent() {

    }

    abstract override fun passwordError(resId: Int)
}
