/*
 * Adapts Animator.AnimatorListener to a lambda style. Each setter stores one handler, and each
 * overridden callback passes the animator to the handler stored for it. Calling a setter again
 * replaces the earlier handler rather than adding a second one.
 */
package io.tordazo.ui.custom.tooltips

import android.animation.Animator

class ViewPropertyAnimatorListener : Animator.AnimatorListener {

    /**
     * These stay null until the matching setter runs. The overrides use safe calls, so an event
     * with no handler is ignored.
     */
    private var _onAnimationCancel: ((Animator) -> Unit)? = null
    private var _onAnimationEnd: ((Animator) -> Unit)? = null
    private var _onAnimationRepeat: ((Animator) -> Unit)? = null
    private var _onAnimationStart: ((Animator) -> Unit)? = null

    override fun onAnimationRepeat(animation: Animator) {
        _onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        _onAnimationCancel?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        _onAnimationStart?.invoke(animation)
    }

    fun onAnimationRepeat(func: (Animator) -> Unit) {
        _onAnimationRepeat = func
    }

    fun onAnimationCancel(func: (Animator) -> Unit) {
        _onAnimationCancel = func
    }

    fun onAnimationEnd(func: (Animator) -> Unit) {
        _onAnimationEnd = func
    }

    fun onAnimationStart(func: (Animator) -> Unit) {
        _onAnimationStart = func
    }
}
