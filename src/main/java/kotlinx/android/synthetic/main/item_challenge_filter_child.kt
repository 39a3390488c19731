package kotlinx.android.synthetic.main.item_challenge_filter_child.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.ui.custom.FilterPickImageView

/**
 * Views of item_challenge_filter_child read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.btnAdd: FilterPickImageView
    get() = findViewById(R.id.btnAdd)

val View.ivBorder: ImageView
    get() = findViewById(R.id.ivBorder)

val View.tvNumber: TextView
    get() = findViewById(R.id.tvNumber)

val View.viewMain: ConstraintLayout
    get() = findViewById(R.id.viewMain)
