/*
 * Shows a collapsed opener that expands into an advice panel and back. Each constructor inflates
 * view_advice_popup and wires click listeners that swap the two views. The XML constructors then
 * fill the title and description from PopupAdvice attributes. The public setters replace those
 * listeners with ones that do the same swap and then call the caller's code, while visibility sets
 * either state directly.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import io.tordazo.R
import kotlinx.android.synthetic.main.view_advice_popup.view.*

class AdvicePopupView : FrameLayout {

    // Views are swapped with INVISIBLE rather than GONE, so both keep their space and the layout
    // size stays the same in either state.
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_advice_popup, this)
        adviceOpen.setOnClickListener {
            adviceOpen.visibility = INVISIBLE
            adviceContent.apply {
                visibility = VISIBLE
            }
        }
        adviceClose.setOnClickListener {
            adviceOpen.visibility = VISIBLE
            adviceContent.visibility = INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_advice_popup, this)
        adviceOpen.setOnClickListener {
            adviceOpen.visibility = INVISIBLE
            adviceContent.apply {
                visibility = VISIBLE
            }
        }
        adviceClose.setOnClickListener {
            adviceOpen.visibility = VISIBLE
            adviceContent.visibility = INVISIBLE
        }
        // This runs after inflation because it writes into the inflated title and description
        // views.
        setupAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_advice_popup, this)
        adviceOpen.setOnClickListener {
            adviceOpen.visibility = INVISIBLE
            adviceContent.apply {
                visibility = VISIBLE
            }
        }
        adviceClose.setOnClickListener {
            adviceOpen.visibility = VISIBLE
            adviceContent.visibility = INVISIBLE
        }
        setupAttributes(attrs)
    }

    // This replaces the default listener, so the visibility swap is repeated here before the
    // caller is notified.
    fun setOnOpenListener(listener: (View) -> Unit) {
        adviceOpen.setOnClickListener {
            adviceOpen.visibility = INVISIBLE
            adviceContent.apply {
                visibility = VISIBLE
            }
            listener(it)
        }
    }

    fun setOnCloseListener(listener: (View) -> Unit) {
        adviceClose.setOnClickListener {
            adviceOpen.visibility = VISIBLE
            adviceContent.visibility = INVISIBLE
            listener(it)
        }
    }

    // Passing true shows the content and hides the opener, and false restores the collapsed state.
    fun visibility(visible: Boolean) {
        adviceOpen.visibility = if (visible) INVISIBLE else VISIBLE
        adviceContent.visibility = if (visible) VISIBLE else INVISIBLE
    }

    private fun appearAnimation(view: View) {
        // Shifts the view down by its own height over 300 ms and holds it there.
        val anim = TranslateAnimation(0f, 0f, 0f, view.height.toFloat())
        anim.duration = 300
        anim.fillAfter = true
        view.startAnimation(anim)
        view.visibility = VISIBLE
    }

    private fun dismissAnimation(view: View) {
        val anim = TranslateAnimation(0f, 0f, 0f, -view.height.toFloat())
        anim.duration = 300
        anim.fillAfter = true
        view.startAnimation(anim)
        view.visibility = INVISIBLE
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // The indices are positions in the PopupAdvice array: 1 fills the title and 0 the
        // description. The finally block recycles the TypedArray even if a setter throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PopupAdvice, 0, 0)
        try {
            adviceTitle.text = typedArray.getString(1)
            adviceDescription.text = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }
}
