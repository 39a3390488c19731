package kotlinx.android.synthetic.main.item_seat.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of item_seat read by id under the view that holds them, as the Kotlin Android Extensions
 * plugin offered them.
 */
val View.tvSeats: TextView
    get() = findViewById(R.id.tvSeats)

val View.viewContainer: LinearLayout
    get() = findViewById(R.id.viewContainer)
