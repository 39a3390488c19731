/*
 * Builds an animation chain from AnimationBuilder calls. Each property call adds one ValueAnimator
 * per path, and each animator writes its animated float into a RichPath setter. Timing settings
 * from any builder in the chain are stored on the one shared RichPathAnimator. At start they are
 * copied onto every collected animator, which then all play in one AnimatorSet. Settings therefore
 * take effect only if they are made before start.
 */
package io.tordazo.ui.custom.richpath.animator

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.Interpolator

import io.tordazo.ui.custom.richpath.RichPath

/**
 * Animates properties of RichPaths, all together, with one duration, repeat and interpolator:
 * RichPathAnimator.animate(path).trimPathOffset(0f, 1f).andAnimate(other)...start().
 */
class RichPathAnimator private constructor() {

    /**
     * Every property call on any builder of the chain adds to this list, and nothing removes
     * entries, so a later start plays every animator added so far.
     */
    private val animators = mutableListOf<ValueAnimator>()
    private var duration = 300L
    private var repeatMode = RESTART
    private var repeatCount = 0
    private var interpolator: Interpolator? = null
    private var animatorSet: AnimatorSet? = null

    companion object {
        const val RESTART = ValueAnimator.RESTART
        const val REVERSE = ValueAnimator.REVERSE
        const val INFINITE = ValueAnimator.INFINITE

        fun animate(vararg paths: RichPath): AnimationBuilder = AnimationBuilder(RichPathAnimator(), paths)
    }

    fun start(): RichPathAnimator {
        // Stops the set from an earlier start before its animators are reconfigured and played
        // again.
        animatorSet?.cancel()
        animators.forEach {
            it.duration = duration
            it.repeatMode = repeatMode
            it.repeatCount = repeatCount
            // Without an interpolator set, each animator keeps its own default one.
            interpolator?.let { i -> it.interpolator = i }
        }
        animatorSet = AnimatorSet().apply {
            playTogether(*animators.toTypedArray())
            start()
        }
        return this
    }

    fun cancel() {
        animatorSet?.cancel()
    }

    class AnimationBuilder internal constructor(
        private val richPathAnimator: RichPathAnimator,
        private val paths: Array<out RichPath>
    ) {

        fun trimPathStart(vararg values: Float) = property(values) { path, value -> path.trimPathStart = value }

        fun trimPathEnd(vararg values: Float) = property(values) { path, value -> path.trimPathEnd = value }

        fun trimPathOffset(vararg values: Float) = property(values) { path, value -> path.trimPathOffset = value }

        /**
         * The new builder shares this RichPathAnimator, so its paths join the same set, duration
         * and repeat settings.
         */
        fun andAnimate(vararg paths: RichPath): AnimationBuilder = AnimationBuilder(richPathAnimator, paths)

        fun durationSet(duration: Long) = apply { richPathAnimator.duration = duration }

        fun repeatModeSet(repeatMode: Int) = apply { richPathAnimator.repeatMode = repeatMode }

        fun repeatCountSet(repeatCount: Int) = apply { richPathAnimator.repeatCount = repeatCount }

        fun interpolatorSet(interpolator: Interpolator) = apply { richPathAnimator.interpolator = interpolator }

        fun start(): RichPathAnimator = richPathAnimator.start()

        private fun property(values: FloatArray, setter: (RichPath, Float) -> Unit): AnimationBuilder {
            // For values 0f, 1f and two paths, two animators are added, each moving its own path's
            // property from 0 to 1.
            paths.forEach { path ->
                richPathAnimator.animators.add(ValueAnimator.ofFloat(*values).apply {
                    addUpdateListener { setter(path, it.animatedValue as Float) }
                })
            }
            return this
        }
    }
}
