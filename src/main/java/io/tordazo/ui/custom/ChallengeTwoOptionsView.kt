/*
 * Groups two ChallengeOptionView children under a header that can be tapped. setUpView fills the
 * header text, the header tap callback and both options' texts. setupDefaultStatus sets the
 * starting selection and the click handling. When enabled, the chosen option is highlighted, and
 * taps move the highlight and report FIRST or SECOND. When disabled, the first option is shown
 * selected and the second is disabled, which dims it inside the child view.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import io.tordazo.R
import kotlinx.android.synthetic.main.layout_challenge_two_option.view.*

class ChallengeTwoOptionsView : FrameLayout {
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
        View.inflate(context, R.layout.layout_challenge_two_option, this)
    }

    /**
     *  Set data to each item
     */
    fun setUpView(
        challengeOption1: ChallengeOption,
        challengeOption2: ChallengeOption,
        challengeOptionExplanation: String,
        callback: () -> Unit = {}
    ) {
        tvHeader.text = challengeOptionExplanation
        // Every header tap calls callback, and the default callback does nothing.
        tvHeader.setOnClickListener {
            callback()
        }
        viewOption1.setUpView(challengeOption1)
        viewOption2.setUpView(challengeOption2)
    }


    /**
     *  Set up default status. This is based on premium condition
     */
    fun setupDefaultStatus(isEnable: Boolean, selectedItem: OptionSelected, callback: (OptionSelected) -> Unit = {}) {
        if (isEnable) { // If user can select item
            // Any value other than FIRST selects the second option.
            if (selectedItem == OptionSelected.FIRST) {
                viewOption1.setUpStatus(isSelected = true, isEnable = true)
                viewOption2.setUpStatus(isSelected = false, isEnable = true)
            } else {
                viewOption1.setUpStatus(isSelected = false, isEnable = true)
                viewOption2.setUpStatus(isSelected = true, isEnable = true)
            }

            // Taps only swap backgrounds through selectItem and deselectItem, without calling
            // setUpStatus, so alpha and the premium badge keep the look set above.
            viewOption1.setOnClickListener {
                viewOption1.selectItem()
                viewOption2.deselectItem()
                callback(OptionSelected.FIRST)
            }

            viewOption2.setOnClickListener {
                viewOption2.selectItem()
                viewOption1.deselectItem()

                callback(OptionSelected.SECOND)
            }
        } else {  // If user can't select item
            // The first option is selected here whatever selectedItem is. This branch sets no
            // click listeners, so the selection callback is never called from it.
            viewOption1.setUpStatus(isSelected = true, isEnable = true)
            viewOption2.setUpStatus(isSelected = false, isEnable = false)
        }
    }
}
