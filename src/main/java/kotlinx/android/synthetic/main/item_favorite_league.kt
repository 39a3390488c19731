package kotlinx.android.synthetic.main.item_favorite_league.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R
import io.tordazo.ui.custom.FilterPickImageView

/**
 * Views of item_favorite_league read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.btnCollapse: ImageView
    get() = findViewById(R.id.btnCollapse)

val View.btnSelectAll: FilterPickImageView
    get() = findViewById(R.id.btnSelectAll)

val View.ivLeagueLogo: ImageView
    get() = findViewById(R.id.ivLeagueLogo)

val View.tvLeagueTitle: TextView
    get() = findViewById(R.id.tvLeagueTitle)
