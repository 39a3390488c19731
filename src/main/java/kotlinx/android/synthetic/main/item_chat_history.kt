package kotlinx.android.synthetic.main.item_chat_history.view

import android.view.View
import android.widget.TextView
import io.tordazo.R
import io.tordazo.ui.custom.GroupJerseyView
import io.tordazo.ui.custom.ProfileJerseyImageView

/**
 * Views of item_chat_history read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.groupProfileView: GroupJerseyView
    get() = findViewById(R.id.groupProfileView)

val View.lastMessage: TextView
    get() = findViewById(R.id.lastMessage)

val View.lastMessageDate: TextView
    get() = findViewById(R.id.lastMessageDate)

val View.profileView: ProfileJerseyImageView
    get() = findViewById(R.id.profileView)

val View.teamName: TextView
    get() = findViewById(R.id.teamName)
