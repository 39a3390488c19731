package kotlinx.android.synthetic.main.dialog_challenge_filter

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R

/**
 * Views of dialog_challenge_filter read by id on the fragment's view, as the Kotlin Android
 * Extensions plugin offered them.
 */
val Fragment.btnApply: Button
    get() = requireView().findViewById(R.id.btnApply)

val Fragment.btnRemoveAll: TextView
    get() = requireView().findViewById(R.id.btnRemoveAll)

val Fragment.closeButton: ImageView
    get() = requireView().findViewById(R.id.closeButton)

val Fragment.teamsRecycler: RecyclerView
    get() = requireView().findViewById(R.id.teamsRecycler)
