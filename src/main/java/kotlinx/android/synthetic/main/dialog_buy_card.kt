/*
 * Gives fragments typed access to the views of dialog_buy_card through extension properties on
 * Fragment. Each getter calls requireView().findViewById and caches nothing, so every read
 * searches the fragment's view tree again. A read before the view is created, or after it is
 * destroyed, throws IllegalStateException from requireView. Keep reads inside the view's lifetime,
 * and hold a local when one view is used many times.
 */
package kotlinx.android.synthetic.main.dialog_buy_card

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import io.tordazo.R

/**
 * Views of dialog_buy_card read by id on the fragment's view, as the Kotlin Android Extensions
 * plugin offered them.
 */
val Fragment.backButton: ImageView
    get() = requireView().findViewById(R.id.backButton)

/**
 * Declared as a LinearLayout, not a Button. If a declared type does not match the layout's
 * element, the read throws ClassCastException at run time, not at compile time.
 */
val Fragment.btnBuy: LinearLayout
    get() = requireView().findViewById(R.id.btnBuy)

val Fragment.btnTapHint: RelativeLayout
    get() = requireView().findViewById(R.id.btnTapHint)

val Fragment.cardTitle: TextView
    get() = requireView().findViewById(R.id.cardTitle)

val Fragment.ivCardBackground: ImageView
    get() = requireView().findViewById(R.id.ivCardBackground)

val Fragment.ivCardImage: ImageView
    get() = requireView().findViewById(R.id.ivCardImage)

/**
 * Typed as a plain View, so callers get only View members. Setting an image on it would need a
 * cast.
 */
val Fragment.ivCardImageTop: View
    get() = requireView().findViewById(R.id.ivCardImageTop)

val Fragment.ivCardType: ImageView
    get() = requireView().findViewById(R.id.ivCardType)

val Fragment.ivCardViewBackground: ImageView
    get() = requireView().findViewById(R.id.ivCardViewBackground)

val Fragment.ivGK1: ImageView
    get() = requireView().findViewById(R.id.ivGK1)

val Fragment.ivNegative: ImageView
    get() = requireView().findViewById(R.id.ivNegative)

val Fragment.ivPositive: ImageView
    get() = requireView().findViewById(R.id.ivPositive)

val Fragment.ivTacticsType: ImageView
    get() = requireView().findViewById(R.id.ivTacticsType)

val Fragment.layoutCardImage: CardView
    get() = requireView().findViewById(R.id.layoutCardImage)

val Fragment.layoutCardName: RelativeLayout
    get() = requireView().findViewById(R.id.layoutCardName)

val Fragment.layoutCardNumber: LinearLayout
    get() = requireView().findViewById(R.id.layoutCardNumber)

val Fragment.layoutDEF: LinearLayout
    get() = requireView().findViewById(R.id.layoutDEF)

val Fragment.layoutFW: LinearLayout
    get() = requireView().findViewById(R.id.layoutFW)

val Fragment.layoutMID: LinearLayout
    get() = requireView().findViewById(R.id.layoutMID)

val Fragment.nOfCards: TextView
    get() = requireView().findViewById(R.id.nOfCards)

val Fragment.pbLoading: RelativeLayout
    get() = requireView().findViewById(R.id.pbLoading)

val Fragment.tvCardAmount: TextView
    get() = requireView().findViewById(R.id.tvCardAmount)

val Fragment.tvCardDuration: TextView
    get() = requireView().findViewById(R.id.tvCardDuration)

val Fragment.tvCardType: TextView
    get() = requireView().findViewById(R.id.tvCardType)

/**
 * The property name mirrors the id tvNUmberOfCardBuy, capital U included. The property can be
 * renamed, but the id in the lookup must stay as the layout defines it.
 */
val Fragment.tvNUmberOfCardBuy: TextView
    get() = requireView().findViewById(R.id.tvNUmberOfCardBuy)

val Fragment.tvNegativeEffect: TextView
    get() = requireView().findViewById(R.id.tvNegativeEffect)

val Fragment.tvPlus: TextView
    get() = requireView().findViewById(R.id.tvPlus)

val Fragment.tvPositiveEffect: TextView
    get() = requireView().findViewById(R.id.tvPositiveEffect)

val Fragment.tvPrice: TextView
    get() = requireView().findViewById(R.id.tvPrice)

val Fragment.tvSubmit: TextView
    get() = requireView().findViewById(R.id.tvSubmit)

/**
 * viewMain is also declared on View for item_challenge_filter_child, in another package. A file's
 * import decides which one it uses.
 */
val Fragment.viewMain: ConstraintLayout
    get() = requireView().findViewById(R.id.viewMain)
