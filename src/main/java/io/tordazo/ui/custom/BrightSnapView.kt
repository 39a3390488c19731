/*
 * Wraps the recycler from the included snap layout and forwards every Picker call to it unchanged,
 * so selection state and amounts live in snapRecyclerView. Each constructor inflates that layout
 * first, so the reference exists before any call.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.tordazo.R
import io.tordazo.utils.model.Currency
import kotlinx.android.synthetic.main.include_white_snap_view.view.*

class BrightSnapView : FrameLayout, Picker {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.include_white_snap_view, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.include_white_snap_view, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.include_white_snap_view, this)
    }

    override fun init(
        amounts: List<Int>,
        currency: Currency?,
        defaultSelectedPosition: Int,
        isFromRaise: Boolean
    ) {
        snapRecyclerView.init(amounts, currency, defaultSelectedPosition, isFromRaise)
    }

    override fun selectViewAtPosition(position: Int) {
        snapRecyclerView.selectViewAtPosition(position)
    }

    // The listener is registered on the recycler, so it fires with whatever two values the
    // recycler reports.
    override fun onItemSelected(listener: (Int, Int) -> Unit) {
        snapRecyclerView.onItemSelected(listener)
    }

    override fun getSelectedPosition(): Int = snapRecyclerView.getSelectedPosition()

    override fun getSelectedAmount(): Int = snapRecyclerView.getSelectedAmount()

    // Only the inner recycler is enabled or disabled; super is not called, so this frame's own
    // enabled state stays as it was.
    override fun setEnabled(enabled: Boolean) {
        snapRecyclerView.setEnabled(enabled)
    }

    override fun indexOf(amount: Int): Int {
        return snapRecyclerView.indexOf(amount)
    }
}
