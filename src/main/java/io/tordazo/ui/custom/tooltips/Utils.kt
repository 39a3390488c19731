/*
 * Extension helpers for tooltip code. One is a containment test that first shrinks the inner
 * rectangle by a tolerance. The others each build a listener object, run the caller's lambda on it
 * to fill in its handlers, then register it on a View, ViewPropertyAnimator or Animation and
 * return the receiver so calls can be chained.
 */
package io.tordazo.ui.custom.tooltips

import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation

/**
 * Each edge of childRect moves inward by tolerance before the check. For example, parent
 * (10,10,100,100) and child (5,5,100,100) with tolerance 5 tests (10,10,95,95), so the child
 * counts as contained.
 */
fun Rect.rectContainsWithTolerance(childRect: Rect, tolerance: Int) =
    contains(childRect.left + tolerance, childRect.top + tolerance, childRect.right - tolerance, childRect.bottom - tolerance)

fun View.addOnAttachStateChangeListener(func: AttachStateChangeListener.() -> Unit): View {
    val listener = AttachStateChangeListener()
    listener.func()
    addOnAttachStateChangeListener(listener)
    return this
}

fun ViewPropertyAnimator.setListener(func: ViewPropertyAnimatorListener.() -> Unit): ViewPropertyAnimator {
    val listener = ViewPropertyAnimatorListener()
    listener.func()
    setListener(listener)
    return this
}

fun Animation.setListener(func: AnimationListener.() -> Unit): Animation {
    val listener = AnimationListener()
    listener.func()
    setAnimationListener(listener)
    return this
}
