package kotlinx.android.synthetic.main.layout_challenge_stats.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of layout_challenge_stats read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.layoutExtras: LinearLayout
    get() = findViewById(R.id.layoutExtras)

val View.tvCurrentPrizeValue: TextView
    get() = findViewById(R.id.tvCurrentPrizeValue)

val View.tvCurrentSeatValue: TextView
    get() = findViewById(R.id.tvCurrentSeatValue)

val View.tvExtrasValue: TextView
    get() = findViewById(R.id.tvExtrasValue)

val View.tvMaxPrize: TextView
    get() = findViewById(R.id.tvMaxPrize)

val View.tvMaxSeatValue: TextView
    get() = findViewById(R.id.tvMaxSeatValue)
