package kotlinx.android.synthetic.main.view_group_jersey.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of view_group_jersey read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.jerseyContainer: FrameLayout
    get() = findViewById(R.id.jerseyContainer)

val View.teamQuantity: TextView
    get() = findViewById(R.id.teamQuantity)
