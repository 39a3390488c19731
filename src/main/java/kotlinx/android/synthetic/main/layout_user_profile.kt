package kotlinx.android.synthetic.main.layout_user_profile.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.tordazo.R

/**
 * Views of layout_user_profile read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.ivBlockAddMoreLineup: ImageView
    get() = findViewById(R.id.ivBlockAddMoreLineup)

val View.ivToolbarAddNewLineUp: ImageView
    get() = findViewById(R.id.ivToolbarAddNewLineUp)

val View.ivToolbarHelp: ImageView
    get() = findViewById(R.id.ivToolbarHelp)

val View.ivToolbarNewMessage: ImageView
    get() = findViewById(R.id.ivToolbarNewMessage)

val View.ivToolbarNotification: ImageView
    get() = findViewById(R.id.ivToolbarNotification)

val View.layoutAddNewLineup: RelativeLayout
    get() = findViewById(R.id.layoutAddNewLineup)

val View.tvToolbarTitle: TextView
    get() = findViewById(R.id.tvToolbarTitle)
