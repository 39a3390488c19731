/*
 * A horizontal scroll view that tells a listener when the user's scrolling has ended, and that can
 * refuse touches. isTouching and isScrolling are shared by the touch path and the scroll path.
 * When the finger lifts, the listener is called only if the 1-second timer has already cleared
 * isScrolling. Otherwise the pending timer calls the listener once horizontal scrolling has been
 * quiet for a second and no finger is down.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class ResponsiveHorizontalScrollView : HorizontalScrollView {
    private var onScrollListener: OnScrollListener? = null
    private var isScrollEnabled = true
    /**
     * Set on the first move and cleared on finger lift, so a tap without movement never reports an
     * end.
     */
    private var isTouching = false
    private var scrollingRunnable: Runnable? = null
    /**
     * Set by a drag and cleared only by the delayed runnable.
     */
    private var isScrolling = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, touches are neither consumed nor intercepted, so the scroll view stays
        // where it is.
        if (!isScrollEnabled) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                if (isTouching && !isScrolling) {
                    onScrollListener?.onEndScroll(this)
                }
                isTouching = false
            }
            MotionEvent.ACTION_MOVE -> {
                isTouching = true
                isScrolling = true
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // Only horizontal changes restart the timer.
        if (Math.abs(oldX - x) > 0) {
            // Cancelling the earlier runnable debounces the callback, so it fires 1000 ms after
            // the last horizontal change.
            scrollingRunnable?.let { removeCallbacks(it) }
            scrollingRunnable = Runnable {
                if (isScrolling && !isTouching) {
                    onScrollListener?.onEndScroll(this)
                }
                isScrolling = false
                scrollingRunnable = null
            }
            postDelayed(scrollingRunnable, 1000)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isScrollEnabled) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    /**
     * Super is not called, so only this view's touch handling is switched off and View's own
     * enabled state is unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return isScrollEnabled
    }

    fun setOnScrollListener(onEndScrollListener: OnScrollListener) {
        onScrollListener = onEndScrollListener
    }

    interface OnScrollListener {
        fun onEndScroll(scrollView: ResponsiveHorizontalScrollView)
    }
}
