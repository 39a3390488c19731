/*
 * Shows a header and three ChallengeOptionView children inflated from one layout and lets the user
 * pick among the options. setUpView fills in the header text and the three options and wires a tap
 * on the header to a callback. setupDefaultStatus then marks the initial choice and installs click
 * listeners that select the tapped option, deselect the others and report which one was chosen.
 * Every child is looked up by id each time it is used, so the inflated layout must contain
 * tvHeader and viewOption1 to viewOption3.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import io.tordazo.R

class ChallengeMultiOptionsView : FrameLayout {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize()
    }

    /**
     * Called from every constructor, so the children exist before setUpView or setupDefaultStatus
     * is used.
     */
    private fun initialize() {
        inflate(context, R.layout.layout_challenge_multiple_option, this)
    }

    fun setUpView(
        challengeOption1: ChallengeOption,
        challengeOption2: ChallengeOption,
        challengeOption3: ChallengeOption,
        challengeOptionExplanation: String,
        callback: () -> Unit = {}
    ) {
        findViewById<TextView>(R.id.tvHeader).text = challengeOptionExplanation
        findViewById<TextView>(R.id.tvHeader).setOnClickListener {
            callback()
        }
        findViewById<ChallengeOptionView>(R.id.viewOption1).setUpView(challengeOption1)

        findViewById<ChallengeOptionView>(R.id.viewOption2).setUpView(challengeOption2)

        findViewById<ChallengeOptionView>(R.id.viewOption3).setUpView(challengeOption3)
    }

    /**
     * isEnable controls options 2 and 3 only. Option 1 always receives true as its second
     * setUpStatus argument and always reacts to taps, while taps on options 2 and 3 do nothing
     * when isEnable is false. Any value other than FIRST or SECOND falls into the third branch.
     * Calling this again replaces the previous listeners.
     */
    fun setupDefaultStatus(
        isEnable: Boolean,
        selectedItem: OptionSelected,
        callback: (OptionSelected) -> Unit = {}
    ) {
        when (selectedItem) {
            OptionSelected.FIRST -> {
                findViewById<ChallengeOptionView>(R.id.viewOption1).setUpStatus(true, true)
                findViewById<ChallengeOptionView>(R.id.viewOption2).setUpStatus(false, isEnable)
                findViewById<ChallengeOptionView>(R.id.viewOption3).setUpStatus(false, isEnable)
            }
            OptionSelected.SECOND -> {
                findViewById<ChallengeOptionView>(R.id.viewOption1).setUpStatus(false, true)
                findViewById<ChallengeOptionView>(R.id.viewOption2).setUpStatus(true, isEnable)
                findViewById<ChallengeOptionView>(R.id.viewOption3).setUpStatus(false, isEnable)
            }
            else -> {
                findViewById<ChallengeOptionView>(R.id.viewOption1).setUpStatus(false, true)
                findViewById<ChallengeOptionView>(R.id.viewOption2).setUpStatus(false, isEnable)
                findViewById<ChallengeOptionView>(R.id.viewOption3).setUpStatus(true, isEnable)
            }
        }

        findViewById<ChallengeOptionView>(R.id.viewOption1).setOnClickListener {
            findViewById<ChallengeOptionView>(R.id.viewOption1).selectItem()

            // When isEnable is false, the other two options are left as they are, but option 1
            // still selects itself and reports FIRST.
            if (isEnable) {
                findViewById<ChallengeOptionView>(R.id.viewOption2).deselectItem()
                findViewById<ChallengeOptionView>(R.id.viewOption3).deselectItem()
            }

            callback(OptionSelected.FIRST)
        }

        findViewById<ChallengeOptionView>(R.id.viewOption2).setOnClickListener {
            if (isEnable) {
                findViewById<ChallengeOptionView>(R.id.viewOption2).selectItem()

                findViewById<ChallengeOptionView>(R.id.viewOption1).deselectItem()
                findViewById<ChallengeOptionView>(R.id.viewOption3).deselectItem()

                callback(OptionSelected.SECOND)
            }
        }

        findViewById<ChallengeOptionView>(R.id.viewOption3).setOnClickListener {
            if (isEnable) {
                findViewById<ChallengeOptionView>(R.id.viewOption3).selectItem()

                findViewById<ChallengeOptionView>(R.id.viewOption1).deselectItem()
                findViewById<ChallengeOptionView>(R.id.viewOption2).deselectItem()

                callback(OptionSelected.THIRD)
            }
        }
    }
}
