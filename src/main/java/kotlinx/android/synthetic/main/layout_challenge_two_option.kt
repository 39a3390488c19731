package kotlinx.android.synthetic.main.layout_challenge_two_option.view

import android.view.View
import android.widget.TextView
import io.tordazo.R
import io.tordazo.ui.custom.ChallengeOptionView

/**
 * Views of layout_challenge_two_option read by id under the view that holds them, as the Kotlin
 * Android Extensions plugin offered them.
 */
val View.tvHeader: TextView
    get() = findViewById(R.id.tvHeader)

val View.viewOption1: ChallengeOptionView
    get() = findViewById(R.id.viewOption1)

val View.viewOption2: ChallengeOptionView
    get() = findViewById(R.id.viewOption2)
