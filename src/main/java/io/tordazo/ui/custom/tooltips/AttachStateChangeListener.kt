/*
 * Turns View.OnAttachStateChangeListener into lambdas: the setters store a handler, and the attach
 * or detach callback calls it, or does nothing if none is set. A later set replaces the earlier
 * handler.
 */
package io.tordazo.ui.custom.tooltips

import android.view.View

class AttachStateChangeListener : View.OnAttachStateChangeListener {

    private var _onViewAttachedToWindow: ((View) -> Unit)? = null
    private var _onViewDetachedFromWindow: ((View) -> Unit)? = null

    override fun onViewAttachedToWindow(v: View) {
        _onViewAttachedToWindow?.invoke(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        _onViewDetachedFromWindow?.invoke(v)
    }

    fun onViewAttachedToWindow(func: (View) -> Unit) {
        _onViewAttachedToWindow = func
    }

    fun onViewDetachedFromWindow(func: (View) -> Unit) {
        _onViewDetachedFromWindow = func
    }
}
