/*
 * Gives any View typed getters for the layout_big_jersey_and_prize ids, and each read is a fresh
 * findViewById on the receiver's subtree. The result is cast to the declared type, so a layout
 * that gives an id a different view class fails when the property is read, not when the layout is
 * inflated. Many names here also appear in layout_stats_and_team_name with the same id and type,
 * and the imported package only decides which declaration the compiler picks.
 */
package kotlinx.android.synthetic.main.layout_big_jersey_and_prize.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.ui.custom.ProfileJerseyImageView

/**
 * Views of layout_big_jersey_and_prize read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.ivBoost: ImageView
    get() = findViewById(R.id.ivBoost)

val View.ivClock: ImageView
    get() = findViewById(R.id.ivClock)

/**
 * Declared as ProfileJerseyImageView, unlike the plain ImageView of the other iv properties in
 * this file.
 */
val View.ivJersey: ProfileJerseyImageView
    get() = findViewById(R.id.ivJersey)

val View.ivOfficial: ImageView
    get() = findViewById(R.id.ivOfficial)

val View.ivPoint: ImageView
    get() = findViewById(R.id.ivPoint)

val View.layoutAcceptedDeadline: LinearLayout
    get() = findViewById(R.id.layoutAcceptedDeadline)

val View.layoutMaxPrize: LinearLayout
    get() = findViewById(R.id.layoutMaxPrize)

val View.layoutPoint: LinearLayout
    get() = findViewById(R.id.layoutPoint)

val View.layoutPosition: LinearLayout
    get() = findViewById(R.id.layoutPosition)

/**
 * This is the only ConstraintLayout in this file; every other layout property here is a
 * LinearLayout.
 */
val View.layoutPrizeAndFee: ConstraintLayout
    get() = findViewById(R.id.layoutPrizeAndFee)

val View.tvChallengeName: TextView
    get() = findViewById(R.id.tvChallengeName)

val View.tvChallengeTime: TextView
    get() = findViewById(R.id.tvChallengeTime)

val View.tvCurrentSeat: TextView
    get() = findViewById(R.id.tvCurrentSeat)

val View.tvEntryFeeValue: TextView
    get() = findViewById(R.id.tvEntryFeeValue)

val View.tvMaxPrizeTitle: TextView
    get() = findViewById(R.id.tvMaxPrizeTitle)

val View.tvMaxPrizeValue: TextView
    get() = findViewById(R.id.tvMaxPrizeValue)

val View.tvMaxSeat: TextView
    get() = findViewById(R.id.tvMaxSeat)

val View.tvMyStake: TextView
    get() = findViewById(R.id.tvMyStake)

val View.tvPayout: TextView
    get() = findViewById(R.id.tvPayout)

val View.tvPoint: TextView
    get() = findViewById(R.id.tvPoint)

val View.tvPositionTitle: TextView
    get() = findViewById(R.id.tvPositionTitle)
