package io.tordazo.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.util.HashMap

class KeyboardUtils private constructor(
    activity: Activity, callback: SoftKeyboardToggleListener
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private val KEYBOARD_MIN_HEIGHT_DP = 200
    private var mCallback: SoftKeyboardToggleListener? = null
    private var prevValue: Boolean? = null

    private val rootView: View
    private val mScreenDensity: Float

    init {
        mCallback = callback
        rootView = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        mScreenDensity = activity.resources.displayMetrics.density
    }

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)

        val heightDiff: Int = rootView.rootView.height - (r.bottom - r.top)
        val isVisible = heightDiff / mScreenDensity > KEYBOARD_MIN_HEIGHT_DP

        if (mCallback != null && (prevValue == null || isVisible != prevValue)) {
            prevValue = isVisible
            mCallback?.onToggleSoftKeyboard(isVisible)
        }
    }

    /**
     * Remove the keyboard listener. You should be calling this method when your activity is
     * destroyed
     */
    private fun removeListener() {
        mCallback = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * The interface for listening the toggle of virtual keyboard
     */
    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(visible: Boolean)
    }

    companion object {
        private val listenerMap = HashMap<SoftKeyboardToggleListener, KeyboardUtils>()

        /**
         * Add keyboard toggles listener
         *
         * @param activity The activity
         * @param listener The listener to broadcast when toggles virtual keyboard
         */
        fun addKeyboardToggleListener(
            activity: Activity, listener: SoftKeyboardToggleListener
        ) {
            removeKeyboardToggleListener(listener)
            listenerMap[listener] = KeyboardUtils(activity, listener)
        }

        /**
         * Remove the keyboard listener. Don't forget to call this method in your [Activity.onDestroy]
         *
         * @param listener The listener to remove
         */
        fun removeKeyboardToggleListener(listener: SoftKeyboardToggleListener) {
            if (listenerMap.containsKey(listener)) {
                listenerMap[listener]?.removeListener()
                listenerMap.remove(listener)
            }
        }

        /**
         * Remove all the keyboard listener. Don't forget to call this method in your [Activity.onDestroy]
         */
        fun removeAllKeyboardToggleListeners() {
            for (listener in listenerMap.keys) listenerMap[listener]?.removeListener()
            listenerMap.clear()
        }

        /**
         * Forces toggles the keyboard visibility.
         *
         * @param context The application context
         */
        fun toggleKeyboardVisibility(context: Context) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        /**
         * Toggles the keyboard visibility.
         *
         * @param context The application context
         */
        fun toggleHideKeyboardVisibility(context: Context) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            inputMethodManager?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        }

        /**
         * Forces to close the keyboard visibility. Harmless to call even when the keyboard is already
         * hidden. For example, to use it in the [Activity.onPause] to prevent the keyboard from
         * being shown when a user navigates to previous activity.
         *
         */
        fun forceCloseKeyboard(activeView: View) {
            val context = activeView.context
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(activeView.windowToken, 0)
        }
    }
}
