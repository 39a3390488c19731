package kotlinx.android.synthetic.main.activity_web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R

/**
 * Views of activity_web read by id on the activity, as the Kotlin Android Extensions plugin
 * offered them.
 */
val Activity.backButton: ImageView
    get() = findViewById(R.id.backButton)

val Activity.ivShare: ImageView
    get() = findViewById(R.id.ivShare)

val Activity.progressContainer: View
    get() = findViewById(R.id.progressContainer)

val Activity.toolbarTitle: TextView
    get() = findViewById(R.id.toolbarTitle)

val Activity.webView: WebView
    get() = findViewById(R.id.webView)
