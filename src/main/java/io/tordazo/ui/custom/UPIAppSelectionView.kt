/*
 * Lists payment apps as a row of tappable icons under a title and reports the chosen app to a
 * listener. setupView fills the row with one UPIAppView per app and passes each tap back with that
 * app and the installed flag given to setupView.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.tordazo.R
import io.tordazo.enums.PaymentUPIApp
import java.lang.ref.WeakReference

class UPIAppSelectionView: FrameLayout {
    /**
     * Held weakly, so taps reach the listener only while something else keeps it alive; once it is
     * collected, taps do nothing.
     */
    private var listener: WeakReference<UPISelectionListener>? = null

    constructor(context: Context): super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        View.inflate(context, R.layout.layout_upi_selection, this)
    }

    fun setupView(targetApps: List<PaymentUPIApp>, isInstalled: Boolean, listener: UPISelectionListener) {
        this.listener = WeakReference(listener)
        findViewById<TextView>(R.id.tvTitle).text = context.resources.getString(if (isInstalled) R.string.app_payment_pay_via_apps_title else R.string.app_payment_install_upi_apps_title)
        // Clearing first makes repeated setupView calls replace the row instead of appending to
        // it; an empty list leaves only the title.
        findViewById<LinearLayout>(R.id.layoutUPI).removeAllViews()
        targetApps.forEach { app ->
            val child = UPIAppView(context)
            child.setupView(app, isInstalled)
            child.setOnClickListener {
                this.listener?.get()?.upiSelected(app, isInstalled)
            }
            findViewById<LinearLayout>(R.id.layoutUPI).addView(child)
        }
    }
}
