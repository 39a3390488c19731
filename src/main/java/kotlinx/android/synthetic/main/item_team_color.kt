package kotlinx.android.synthetic.main.item_team_color.view

import android.view.View
import android.widget.ImageView
import io.tordazo.R

/**
 * Views of item_team_color read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.colorItem: ImageView
    get() = findViewById(R.id.colorItem)
