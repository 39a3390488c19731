/*
 * Gives any View typed getters for the layout_stats_and_team_name ids, each a fresh findViewById
 * on the receiver's subtree whose result is cast to the declared type. Apart from ivSeat, every
 * name here also appears in layout_big_jersey_and_prize with the same id and type, so either
 * package's property finds the same view.
 */
package kotlinx.android.synthetic.main.layout_stats_and_team_name.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of layout_stats_and_team_name read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.ivBoost: ImageView
    get() = findViewById(R.id.ivBoost)

val View.ivClock: ImageView
    get() = findViewById(R.id.ivClock)

val View.ivOfficial: ImageView
    get() = findViewById(R.id.ivOfficial)

val View.ivPoint: ImageView
    get() = findViewById(R.id.ivPoint)

/**
 * It has no counterpart in layout_big_jersey_and_prize.
 */
val View.ivSeat: ImageView
    get() = findViewById(R.id.ivSeat)

val View.layoutAcceptedDeadline: LinearLayout
    get() = findViewById(R.id.layoutAcceptedDeadline)

val View.layoutPoint: LinearLayout
    get() = findViewById(R.id.layoutPoint)

val View.tvChallengeName: TextView
    get() = findViewById(R.id.tvChallengeName)

val View.tvChallengeTime: TextView
    get() = findViewById(R.id.tvChallengeTime)

val View.tvCurrentSeat: TextView
    get() = findViewById(R.id.tvCurrentSeat)

val View.tvMaxSeat: TextView
    get() = findViewById(R.id.tvMaxSeat)

val View.tvPoint: TextView
    get() = findViewById(R.id.tvPoint)

val View.tvPositionTitle: TextView
    get() = findViewById(R.id.tvPositionTitle)
