package kotlinx.android.synthetic.main.fragment_bet_question.view

import android.view.View
import android.widget.TextView
import io.tordazo.R

/**
 * Views of fragment_bet_question read by id under the view that holds them, as the Kotlin Android
 * Extensions plugin offered them.
 */
val View.closeButton: View
    get() = findViewById(R.id.closeButton)

val View.dialogDescription: TextView
    get() = findViewById(R.id.dialogDescription)

val View.dialogTitle: TextView
    get() = findViewById(R.id.dialogTitle)

val View.okButton: View
    get() = findViewById(R.id.okButton)
