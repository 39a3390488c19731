/*
 * Shows a two-button switch between INR and COINS and reports the chosen currency to one listener.
 * initListener must be called before button clicks do anything. Each click goes through
 * switchToCurrency, which restyles both buttons and then notifies the listener. The listener is
 * held weakly, so this view does not keep it alive, and once it is collected notifications stop
 * without error.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import io.tordazo.R
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.model.Currency

import java.lang.ref.WeakReference

class CurrencySwitchView : FrameLayout {
	constructor(context: Context) : super(context) {
		initialize()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initialize()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initialize()
	}

	private var listener: WeakReference<SwitchCurrencyListener>? = null

	private fun initialize() {
		inflate(context, R.layout.layout_switch_currency, this)
	}

	fun initListener(listener: SwitchCurrencyListener) {
		this.listener = WeakReference(listener)

		findViewById<Button>(R.id.btnINR).setOnSingleClickListener { switchToCurrency(Currency.INR) }
		findViewById<Button>(R.id.btnCoins).setOnSingleClickListener { switchToCurrency(Currency.COINS) }
	}

	/**
	 * Pass needRefreshData = false to show a currency without calling back, for example when the
	 * initial state is set.
	 */
	fun switchToCurrency(currency: Currency, needRefreshData: Boolean = true) {
		setupButtonBackground(currency)
		if (needRefreshData) listener?.get()?.switchToCurrency(currency)
	}

	private fun setupButtonBackground(currency: Currency) {
		// Any currency other than COINS gets the INR styling.
		if (currency == Currency.COINS) {
			findViewById<Button>(R.id.btnINR).setTextColor(Color.parseColor("#4DFFFFFF"))
			findViewById<Button>(R.id.btnCoins).setTextColor(Color.parseColor("#EDAB56"))

			findViewById<Button>(R.id.btnINR).setBackgroundTint(Color.parseColor("#00000000"))
			findViewById<Button>(R.id.btnCoins).setBackgroundTint(Color.parseColor("#2C3337"))
		} else {
			findViewById<Button>(R.id.btnINR).setTextColor(Color.parseColor("#00CC99"))
			findViewById<Button>(R.id.btnCoins).setTextColor(Color.parseColor("#4DFFFFFF"))

			findViewById<Button>(R.id.btnINR).setBackgroundTint(Color.parseColor("#2C3337"))
			findViewById<Button>(R.id.btnCoins).setBackgroundTint(Color.parseColor("#00000000"))
		}
	}

	interface SwitchCurrencyListener {
		fun switchToCurrency(currency: Currency)
	}
}
