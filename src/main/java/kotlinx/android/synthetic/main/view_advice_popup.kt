package kotlinx.android.synthetic.main.view_advice_popup.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of view_advice_popup read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.adviceClose: ImageView
    get() = findViewById(R.id.adviceClose)

val View.adviceContent: RelativeLayout
    get() = findViewById(R.id.adviceContent)

val View.adviceDescription: TextView
    get() = findViewById(R.id.adviceDescription)

val View.adviceOpen: ImageView
    get() = findViewById(R.id.adviceOpen)

val View.adviceTitle: TextView
    get() = findViewById(R.id.adviceTitle)
