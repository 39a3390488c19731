package kotlinx.android.synthetic.main.layout_challenge_option.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R

/**
 * Views of layout_challenge_option read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.ivPremium: ImageView
    get() = findViewById(R.id.ivPremium)

val View.layoutMain: ConstraintLayout
    get() = findViewById(R.id.layoutMain)

val View.tvPrize: TextView
    get() = findViewById(R.id.tvPrize)

val View.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)
