package kotlinx.android.synthetic.main.item_challenge_filter_parent.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.ui.custom.FilterPickImageView

/**
 * Views of item_challenge_filter_parent read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.btnCollapse: ImageView
    get() = findViewById(R.id.btnCollapse)

val View.btnSelectAll: FilterPickImageView
    get() = findViewById(R.id.btnSelectAll)

val View.layoutMain: ConstraintLayout
    get() = findViewById(R.id.layoutMain)

val View.tvName: TextView
    get() = findViewById(R.id.tvName)
