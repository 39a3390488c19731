/*
 * Shows a horizontal, snapping strip of bet amounts and keeps one of them selected. A
 * LinearSnapHelper settles each scroll on a single item. When scrolling stops, the snapped item's
 * position becomes selectedPosition, the adapter is told, and the listener gets the position and
 * its amount. Taps and programmatic selection go through scrollToPosition, which scrolls by whole
 * item widths counted from the current selection. init must supply the amounts before any
 * selection reports an amount.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.extensions.dpToPx
import io.tordazo.ui.adapter.BetAmountAdapter
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

class SnapRecyclerView : RecyclerView, Picker {

	companion object {
		// Item view width in dp
		const val childViewWidth = 80f
		// Item view height in dp
		const val childViewHeight = 57f
		// Extra offset in dp subtracted from the first and last item decorations
		const val childViewWidthOffset = 6.5f
	}

	/**
	 * Set by init and read by getAmount at selectedPosition, so it must hold an entry for every
	 * position that can be selected.
	 */
	private var amounts: List<Int> = listOf()
	private var currency: Currency? = null
	private var isFromRaise: Boolean = false
	private var adapter = BetAmountAdapter(emptyList(), null, context)
	private val snapHelper = LinearSnapHelper()
	private var onItemSelected: (position: Int, value: Int) -> Unit = { _, _ -> }
	/**
	 * Returns true so every touch is consumed while the picker is disabled. It is kept as one
	 * instance so setEnabled can swap it in and out.
	 */
	private val emptyTouchListener = View.OnTouchListener { _, _ -> true }

	/**
	 * This is the starting point for the pixel deltas in scrollToPosition. It has to match the
	 * item actually on screen, because every scroll is measured relative to it.
	 */
	private var selectedPosition: Int = adapter.selectedPosition

	/**
	 * All three constructors repeat the same setup, so a change to one must be made in each.
	 */
	constructor(context: Context) : super(context) {
		layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
		setHasFixedSize(true)
		addFirstLastItemDecorations()
		snapHelper.attachToRecyclerView(this)
		// A tap marks the item first, then posts the scroll so it runs after the current click
		// handling.
		adapter.itemClick = {
			adapter.onSelected(it)
			post { scrollToPosition(it) }
		}
		setAdapter(adapter)
		addOnScrollListener(object : OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)

				// Only an idle state lets the snapped child decide the selection. A null snap
				// view, such as when there are no children, leaves the selection unchanged.
				if (newState == SCROLL_STATE_IDLE) {
					val position = snapHelper.findSnapView(layoutManager)?.let { (layoutManager as LinearLayoutManager).getPosition(it) }
					if (position != null) {
						adapter.onSelected(position)
						selectedPosition = position
						onItemSelected.invoke(position, getAmount())
					}
				}
			}
		})
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
		setHasFixedSize(true)
		addFirstLastItemDecorations()
		snapHelper.attachToRecyclerView(this)
		adapter.itemClick = {
			adapter.onSelected(it)
			post { scrollToPosition(it) }
		}
		setAdapter(adapter)
		addOnScrollListener(object : OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)

				if (newState == SCROLL_STATE_IDLE) {
					val position = snapHelper.findSnapView(layoutManager)?.let { (layoutManager as LinearLayoutManager).getPosition(it) }
					if (position != null) {
						adapter.onSelected(position)
						selectedPosition = position
						onItemSelected.invoke(position, getAmount())
					}
				}
			}
		})

	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
		setHasFixedSize(true)
		addFirstLastItemDecorations()
		snapHelper.attachToRecyclerView(this)
		adapter.itemClick = {
			adapter.onSelected(it)
			post { scrollToPosition(it) }
		}
		setAdapter(adapter)
		addOnScrollListener(object : OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)

				if (newState == SCROLL_STATE_IDLE) {
					val position = snapHelper.findSnapView(layoutManager)?.let { (layoutManager as LinearLayoutManager).getPosition(it) }
					if (position != null) {
						adapter.onSelected(position)
						selectedPosition = position
						onItemSelected.invoke(position, getAmount())
					}
				}
			}
		})

	}

	/**
	 * Throws IndexOutOfBoundsException when selectedPosition is outside amounts, for example
	 * before init fills the list.
	 */
	private fun getAmount(): Int  = amounts[selectedPosition]

	// A disabled picker swallows all touches and is dimmed
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		if (!enabled) {
			setOnTouchListener(emptyTouchListener)
			alpha = 0.2f
		} else {
			setOnTouchListener(null)
			alpha = 1.0f
		}
	}

	/**
	 * Moves by a relative distance instead of jumping. With items 160 px wide, going from
	 * selectedPosition 1 to 4 scrolls 480 px right, and going from 4 to 1 scrolls 480 px left. A
	 * negative target or current position returns before anything changes, so no callback fires.
	 */
	override fun scrollToPosition(position: Int) {
		// Ignore invalid target positions
		if (position < 0) return
		else {
			// Previously selected position must be valid too
			if (selectedPosition < 0) return
		}

		val res = resources
		val displayMetrics = res.displayMetrics
		var scrollBy = 0
		val convertedChildViewWidth = childViewWidth.dpToPx(displayMetrics).toInt()
		if (position != selectedPosition) {
			scrollBy = if (position > selectedPosition) { // scroll right
				((position - selectedPosition) * convertedChildViewWidth)
			} else if (position < selectedPosition) {
				((selectedPosition - position) * -1) * convertedChildViewWidth
			} else {
				0
			}
		}
		// The scroll is posted to a later frame, while the selection state below updates at once.
		post {scrollBy(scrollBy, 0)}

		selectedPosition = position
		adapter.onSelected(position)
		onItemSelected.invoke(selectedPosition, getAmount())
	}

	private fun addFirstLastItemDecorations() {
		// Without the decoration from the beginning to the first element of the list
		// we can see the scroll in the beginning
		addItemDecoration(object : ItemDecoration() {
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
				val position = parent.getChildAdapterPosition(view)
				val halfScreenWidth = Utils.screenWidth / 2
				val res = resources
				val displayMetrics = res.displayMetrics
				// The division applies to the converted item width. For a 1080 px screen with
				// converted sizes 240 and 19, the padding is 540 - 120 - 19 = 401 px.
				val offset = halfScreenWidth - childViewWidth.dpToPx(displayMetrics)
						.toInt() / 2 - childViewWidthOffset.dpToPx(displayMetrics)
						.toInt()

				// Views without an adapter position get no offset.
				if (position == -1) return

				// From the beginning to the first element of the list
				if (position == 0) {
					outRect.set(offset, 0, 0, 0)
				}
				// From the last element of the list to the end
				else if (state.itemCount > 0 && position == state.itemCount - 1) {
					outRect.set(0, 0, offset, 0)
				}
			}
		})
	}

	/**
	 * Resets selectedPosition to 0 before the posted scroll, so the default position is reached by
	 * scrolling from the first item. A default of 3, for example, moves three item widths.
	 */
	override fun init(amounts: List<Int>, currency: Currency?, defaultSelectedPosition: Int, isFromRaise: Boolean) {
		this.amounts = amounts
		this.currency = currency
		this.isFromRaise = isFromRaise

		setAdapter(adapter)
		adapter.updateItems(amounts, currency, isFromRaise)
		selectedPosition = 0
		post { scrollToPosition(defaultSelectedPosition) }
	}

	/**
	 * Marks the item right away but defers the scroll and the listener call to a posted
	 * scrollToPosition.
	 */
	override fun selectViewAtPosition(position: Int) {
		adapter.onSelected(position)
		post { scrollToPosition(position) }
	}

	override fun onItemSelected(listener: (position: Int, value: Int) -> Unit) {
		onItemSelected = listener
	}

	/**
	 * Searches the adapter's list and returns -1 when the amount is absent.
	 */
	override fun indexOf(amount: Int): Int {
		return adapter.amounts.indexOf(amount)
	}

	override fun getSelectedPosition(): Int {
		return selectedPosition
	}

	override fun getSelectedAmount(): Int {
		return getAmount()
	}

}
