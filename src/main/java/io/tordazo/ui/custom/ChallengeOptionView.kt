/*
 * Shows one selectable challenge option as a card with a title and a fee. Its layout is inflated
 * in every constructor before setUpView or setUpStatus can reach the child views. setUpView fills
 * the two texts. setUpStatus picks one of three looks: enabled and selected, enabled and
 * unselected, or disabled. Selection is shown only by swapping layoutMain's background drawable. A
 * disabled card is dimmed, and for non-premium users it shows a premium badge and opens the
 * subscription view when tapped.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenUtils
import kotlinx.android.synthetic.main.layout_challenge_option.view.*

class ChallengeOptionView : FrameLayout {
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        // The layout is inflated with this view as its parent, so its children become available to
        // the synthetic lookups used below.
        View.inflate(context, R.layout.layout_challenge_option, this)
    }

    /**
     *  Set data to each item
     */
    fun setUpView(challengeOption: ChallengeOption) {
        tvTitle.text = challengeOption.title
        tvPrize.text = challengeOption.fee
    }


    /**
     *  Can select this item
     *  @param isSelected is selected item
     *  @param isEnable is this item has enabled
     */
    fun setUpStatus(isSelected: Boolean, isEnable: Boolean) {
        if (isEnable) { // If can select item
            // Full opacity is set again because an earlier disabled call may have dimmed the card
            // to 0.2.
            layoutMain.alpha = 1F
            when {
                isSelected -> {
                    selectItem()
                }
                else -> {
                    deselectItem()
                }
            }
        } else {  // If can't select item
            // A disabled card always gets the unselected background, whatever isSelected says.
            deselectItem()
            layoutMain.alpha = 0.2F
            when {
                DataManager.isPremiumUser() -> {
                    ivPremium.makeGone()
                }
                else -> {
                    ivPremium.makeVisible()
                    // The listener is set on layoutMain, not on this view, and only when the user
                    // is not premium.
                    layoutMain.setOnSingleClickListener {
                        ScreenUtils.showSubscriptionView()
                    }
                }
            }

        }
    }

    fun selectItem() {
        layoutMain.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_selected)
    }

    fun deselectItem() {
        layoutMain.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_normal)
    }
}
