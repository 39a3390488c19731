/*
 * Turns Animation.AnimationListener into lambdas: each one-argument setter stores a handler, and
 * the framework callback of the same name calls it. An event with no handler set does nothing.
 */
package io.tordazo.ui.custom.tooltips

import android.view.animation.Animation

class AnimationListener : Animation.AnimationListener {

    private var _onAnimationRepeat: ((Animation) -> Unit)? = null
    private var _onAnimationEnd: ((Animation) -> Unit)? = null
    private var _onAnimationStart: ((Animation) -> Unit)? = null

    override fun onAnimationRepeat(animation: Animation) {
        _onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animation) {
        _onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        _onAnimationStart?.invoke(animation)
    }

    /**
     * These setters overload the callbacks by parameter type. Calling one again replaces the
     * earlier handler, so each event keeps at most one.
     */
    fun onAnimationRepeat(func: (Animation) -> Unit) {
        _onAnimationRepeat = func
    }

    fun onAnimationEnd(func: (Animation) -> Unit) {
        _onAnimationEnd = func
    }

    fun onAnimationStart(func: (Animation) -> Unit) {
        _onAnimationStart = func
    }
}
