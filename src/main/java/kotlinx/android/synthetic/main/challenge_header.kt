package kotlinx.android.synthetic.main.challenge_header.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R

/**
 * Views of challenge_header read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.btnSelectAll: Button
    get() = findViewById(R.id.btnSelectAll)

val View.ivHeaderFlag: ImageView
    get() = findViewById(R.id.ivHeaderFlag)

val View.tvHeaderFlag: TextView
    get() = findViewById(R.id.tvHeaderFlag)

val View.tvHeaderTitle: TextView
    get() = findViewById(R.id.tvHeaderTitle)
