package kotlinx.android.synthetic.main.item_lobby_footer.view

import android.view.View
import android.widget.TextView
import io.tordazo.R

/**
 * Views of item_lobby_footer read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.btnShowMore: TextView
    get() = findViewById(R.id.btnShowMore)
