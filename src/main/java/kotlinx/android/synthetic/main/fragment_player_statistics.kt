/*
 * Extension properties on Fragment that look up fragment_player_statistics views by id on every
 * read, through requireView().findViewById. Nothing is cached, so each read costs a tree search. A
 * read throws from requireView whenever the fragment has no view, for example after onDestroyView.
 * The declared return types must match the classes the layout uses for each id.
 */
package kotlinx.android.synthetic.main.fragment_player_statistics

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.tordazo.R
import io.tordazo.ui.custom.ProfileJerseyImageView

/**
 * Views of fragment_player_statistics read by id on the fragment's view, as the Kotlin Android
 * Extensions plugin offered them.
 */
val Fragment.appBar: AppBarLayout
    get() = requireView().findViewById(R.id.appBar)

val Fragment.btnAction: Button
    get() = requireView().findViewById(R.id.btnAction)

val Fragment.ivBack: ImageView
    get() = requireView().findViewById(R.id.ivBack)

/**
 * The view with this id in the layout must be a ProfileJerseyImageView or a subclass of it, or the
 * read throws ClassCastException.
 */
val Fragment.ivClubJersey: ProfileJerseyImageView
    get() = requireView().findViewById(R.id.ivClubJersey)

/**
 * Each jersey appears twice, under a plain id and a Small id, and all four are
 * ProfileJerseyImageView. Each getter finds only its own view, so updating one does not touch its
 * pair.
 */
val Fragment.ivClubJerseySmall: ProfileJerseyImageView
    get() = requireView().findViewById(R.id.ivClubJerseySmall)

val Fragment.ivClubLogo: ImageView
    get() = requireView().findViewById(R.id.ivClubLogo)

val Fragment.ivNationalJersey: ProfileJerseyImageView
    get() = requireView().findViewById(R.id.ivNationalJersey)

val Fragment.ivNationalJerseySmall: ProfileJerseyImageView
    get() = requireView().findViewById(R.id.ivNationalJerseySmall)

val Fragment.ivPlayerPosition: ImageView
    get() = requireView().findViewById(R.id.ivPlayerPosition)

val Fragment.ivToolbarSave: ImageView
    get() = requireView().findViewById(R.id.ivToolbarSave)

/**
 * tabStatistics and vpStatistics are looked up separately. Nothing here links the TabLayout to the
 * ViewPager2; the caller must do that.
 */
val Fragment.tabStatistics: TabLayout
    get() = requireView().findViewById(R.id.tabStatistics)

val Fragment.tvClubName: TextView
    get() = requireView().findViewById(R.id.tvClubName)

val Fragment.tvNationName: TextView
    get() = requireView().findViewById(R.id.tvNationName)

/**
 * tvNationalLogo is a TextView, while ivClubLogo is an ImageView, so the national logo is set as
 * text, not as an image.
 */
val Fragment.tvNationalLogo: TextView
    get() = requireView().findViewById(R.id.tvNationalLogo)

val Fragment.tvPlayerAge: TextView
    get() = requireView().findViewById(R.id.tvPlayerAge)

val Fragment.tvPlayerHeight: TextView
    get() = requireView().findViewById(R.id.tvPlayerHeight)

val Fragment.tvPlayerName: TextView
    get() = requireView().findViewById(R.id.tvPlayerName)

val Fragment.tvPlayerPosition: TextView
    get() = requireView().findViewById(R.id.tvPlayerPosition)

val Fragment.tvPlayerSeasonPoint: TextView
    get() = requireView().findViewById(R.id.tvPlayerSeasonPoint)

val Fragment.tvPlayerWeight: TextView
    get() = requireView().findViewById(R.id.tvPlayerWeight)

val Fragment.tvToolbarTitle: TextView
    get() = requireView().findViewById(R.id.tvToolbarTitle)

val Fragment.viewClub: LinearLayout
    get() = requireView().findViewById(R.id.viewClub)

val Fragment.viewNational: LinearLayout
    get() = requireView().findViewById(R.id.viewNational)

val Fragment.viewPlayerName: LinearLayout
    get() = requireView().findViewById(R.id.viewPlayerName)

val Fragment.viewTopBarJersey: FrameLayout
    get() = requireView().findViewById(R.id.viewTopBarJersey)

/**
 * While the fragment's view lives, each read returns the same ViewPager2 instance, so an adapter
 * set through one read is seen by later reads.
 */
val Fragment.vpStatistics: ViewPager2
    get() = requireView().findViewById(R.id.vpStatistics)
