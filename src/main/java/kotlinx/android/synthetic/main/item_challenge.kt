package kotlinx.android.synthetic.main.item_challenge.view

import android.view.View
import androidx.cardview.widget.CardView
import io.tordazo.R
import io.tordazo.ui.custom.LobbyItemView

/**
 * Views of item_challenge read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.admobContainer: CardView
    get() = findViewById(R.id.admobContainer)

val View.viewLobbyItem: LobbyItemView
    get() = findViewById(R.id.viewLobbyItem)

val View.viewLobbyItem2: LobbyItemView
    get() = findViewById(R.id.viewLobbyItem2)
