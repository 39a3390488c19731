package kotlinx.android.synthetic.main.fragment_booster_card

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yarolegovich.discretescrollview.DiscreteScrollView
import io.tordazo.R

/**
 * Views of fragment_booster_card read by id on the fragment's view, as the Kotlin Android
 * Extensions plugin offered them.
 */
val Fragment.cardRecycler: DiscreteScrollView
    get() = requireView().findViewById(R.id.cardRecycler)

val Fragment.closeButton: View
    get() = requireView().findViewById(R.id.closeButton)

val Fragment.progressContainer: View
    get() = requireView().findViewById(R.id.progressContainer)

val Fragment.tvActiveCard: TextView
    get() = requireView().findViewById(R.id.tvActiveCard)

val Fragment.tvTeamName: TextView
    get() = requireView().findViewById(R.id.tvTeamName)
