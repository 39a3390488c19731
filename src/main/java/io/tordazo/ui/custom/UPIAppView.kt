/*
 * Shows one payment app's icon and name, with a download marker for an app that is not installed;
 * the view stays blank until setupView fills it.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R
import io.tordazo.enums.PaymentUPIApp

class UPIAppView: FrameLayout {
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
        View.inflate(context, R.layout.layout_upi_icon, this)
    }

    fun setupView(targetApp: PaymentUPIApp, isInstalled: Boolean) {
        // isInstalled true hides the download marker; false shows it, as in the list of apps to
        // install.
        findViewById<ImageView>(R.id.ivDownloadApp).visibility = if (isInstalled) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvAppName).text = targetApp.displayName
        findViewById<ImageView>(R.id.ivAppIcon).setImageResource(targetApp.iconRes)
    }
}
