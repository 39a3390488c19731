/*
 * Gives any View typed getters for the item_group_member ids. Each read calls findViewById on the
 * receiver's subtree again, with no caching, so a holder that reads a view often should keep it in
 * a local or a field.
 */
package kotlinx.android.synthetic.main.item_group_member.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.ui.custom.ProfileJerseyImageView

/**
 * Views of item_group_member read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.itemPosition: TextView
    get() = findViewById(R.id.itemPosition)

val View.opponentRootContainer: ConstraintLayout
    get() = findViewById(R.id.opponentRootContainer)

val View.placeImage: ImageView
    get() = findViewById(R.id.placeImage)

val View.pointsText: TextView
    get() = findViewById(R.id.pointsText)

val View.positionContainer: LinearLayout
    get() = findViewById(R.id.positionContainer)

/**
 * Uses the same id and type as the profileView in item_chat_history, so whichever package is
 * imported finds the same view.
 */
val View.profileView: ProfileJerseyImageView
    get() = findViewById(R.id.profileView)

val View.teamName: TextView
    get() = findViewById(R.id.teamName)

val View.tvUserFlag: TextView
    get() = findViewById(R.id.tvUserFlag)

val View.youLabel: TextView
    get() = findViewById(R.id.youLabel)
