package kotlinx.android.synthetic.main.fragment_player_seasons

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R

/**
 * Views of fragment_player_seasons read by id on the fragment's view, as the Kotlin Android
 * Extensions plugin offered them.
 */
val Fragment.rvLastGame: RecyclerView
    get() = requireView().findViewById(R.id.rvLastGame)
