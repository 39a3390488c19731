/*
 * Shows bet amounts as code-built TextViews, optionally prefixed with the currency symbol, and
 * highlights the one at selectedPosition with a larger semibold font. onCreateViewHolder records
 * each created TextView in views. onSelected can then restyle them all without rebinding, matching
 * each view's tag from bindItem against the chosen position. Clicks report the adapter position
 * through itemClick, and updateItems swaps the data and rebinds every item.
 */
package io.tordazo.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.github.inflationx.calligraphy3.TypefaceUtils
import io.tordazo.R
import io.tordazo.extensions.dpToPx
import io.tordazo.extensions.clearSpan
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setTextColorRes
import io.tordazo.utils.model.Currency

class BetAmountAdapter(
  var amounts: List<Int>,
  private var currency: Currency?,
  context: Context,
  var selectedPosition: Int = 0,
  var isFromRaise: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Never pruned here, so onSelected also restyles recycled or cached views by their last bound
   * tag.
   */
  private val views = mutableListOf<TextView>()

  private val fontRegular = TypefaceUtils.load(context.assets, "fonts/Gotham-Book.otf")
  private val fontSemibold = TypefaceUtils.load(context.assets, "fonts/Gotham-Medium.otf")

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return setupViewHolder(parent).apply {
      if (!views.contains(this)) {
        views.add(this)
      }
    }.run { ItemViewHolder(this, currency, itemClick) }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as ItemViewHolder
    viewHolder.bindItem(amounts)

    // Styling at bind time matters because a recycled TextView may still carry the selected look
    // from its earlier position.
    when (selectedPosition) {
      position -> setupSelectedView(viewHolder.textView)
      else -> setupDefaultView(viewHolder.textView)
    }
  }

  override fun getItemCount() = amounts.size

  /**
   * Each ItemViewHolder copies this lambda when created, so assign it before items are first laid
   * out.
   */
  var itemClick: (Int) -> Unit = {}

  @SuppressWarnings("NestedBlockDepth")
  fun onSelected(position: Int) {
    // Negative positions store 0, but the loop below compares tags with the raw argument.
    selectedPosition = if (position > 0) {
      position
    } else {
      0
    }

    views.forEach {
      when (it.tag) {
        position -> setupSelectedView(it)
        else -> setupDefaultView(it)
      }
    }
  }

  private fun setupDefaultView(view: TextView) {
    view.run {
      setTextColorRes(R.color.grey_text)
      clearSpan(resources.getColor(R.color.grey_text))
      textSize = amountTextSize
      typeface = fontRegular
    }
  }

  private fun setupSelectedView(view: TextView) {
    view.run {
      setTextColorRes(R.color.white)
      currency?.let { setColorForCurrencySymbol(it) }
      textSize = selectedAmountTextSize
      typeface = fontSemibold
    }
  }

  private fun setupViewHolder(parent: ViewGroup): TextView {
    return with(TextView(parent.context)) {
      textSize = amountTextSize
      typeface = fontRegular

      // Every item is a fixed 80 by 57 dp box, converted to pixels with the display metrics.
      val defaultWidth = 80f.dpToPx(context.resources.displayMetrics).toInt()
      val defaultHeight = 57f.dpToPx(context.resources.displayMetrics).toInt()
      layoutParams = LinearLayout.LayoutParams(defaultWidth, defaultHeight)
      gravity = Gravity.CENTER
      setTextColorRes(R.color.black_warm)
      this
    }
  }

  private class ItemViewHolder(
    val textView: TextView,
    val currency: Currency?,
    val itemClick: (Int) -> Unit
  ) : RecyclerView.ViewHolder(textView) {

    init {
      // Position is read at click time, so it follows the item after moves.
      textView.setOnClickListener { itemClick.invoke(bindingAdapterPosition) }
    }

    fun bindItem(amounts: List<Int>) {
      // For amounts [10, 20] at position 1 with symbol "$", this gives "$ 20"; without a currency,
      // "20".
      textView.text = if (currency != null) {
        "${currency.symbol} ${amounts[bindingAdapterPosition]}"
      } else {
        amounts[bindingAdapterPosition].toString()
      }
      // The tag lets onSelected find the view bound to a given position
      textView.tag = bindingAdapterPosition
    }
  }

  fun updateItems(amounts: List<Int>, currency: Currency?, isFromRaise: Boolean) {
    this.amounts = amounts
    this.currency = currency
    this.isFromRaise = isFromRaise
    // selectedPosition is kept, even if the new list is shorter.
    notifyDataSetChanged()
  }

  companion object {
    /**
     * TextView.textSize takes sp, so these are sp sizes.
     */
    private const val amountTextSize = 21f
    private const val selectedAmountTextSize = 23f
  }
}
