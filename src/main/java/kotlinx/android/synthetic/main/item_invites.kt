package kotlinx.android.synthetic.main.item_invites.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.tordazo.R

/**
 * Views of item_invites read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.btnCheck: ImageView
    get() = findViewById(R.id.btnCheck)

val View.jersey: ImageView
    get() = findViewById(R.id.jersey)

val View.jerseyContainer: FrameLayout
    get() = findViewById(R.id.jerseyContainer)

val View.title: TextView
    get() = findViewById(R.id.title)

val View.tvFlag: TextView
    get() = findViewById(R.id.tvFlag)

val View.tvJoined: TextView
    get() = findViewById(R.id.tvJoined)
