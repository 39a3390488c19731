package kotlinx.android.synthetic.main.view_player.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import at.grabner.circleprogress.CircleProgressView
import io.tordazo.R

/**
 * Views of view_player read by id under the view that holds them, as the Kotlin Android Extensions
 * plugin offered them.
 */
val View.container: ConstraintLayout
    get() = findViewById(R.id.container)

val View.ivEffects: ImageView
    get() = findViewById(R.id.ivEffects)

val View.layoutBoundPlayerImage: RelativeLayout
    get() = findViewById(R.id.layoutBoundPlayerImage)

val View.playerImage: ImageView
    get() = findViewById(R.id.playerImage)

val View.playerName: TextView
    get() = findViewById(R.id.playerName)

val View.playerPoints: TextView
    get() = findViewById(R.id.playerPoints)

val View.playerProgress: CircleProgressView
    get() = findViewById(R.id.playerProgress)
