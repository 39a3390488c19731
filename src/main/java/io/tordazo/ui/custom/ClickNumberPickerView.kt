/*
 * A stepper for group size: an EditText with minus and plus buttons beside it, kept in the range 2
 * to 10. The buttons never change value directly. They write new text, and the text listeners then
 * set value, recolour the button backgrounds and clamp anything out of range. Because of this,
 * every change, typed or clicked, goes through the same listener path.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.tordazo.R
import io.tordazo.extensions.afterTextChanged
import io.tordazo.extensions.onTextChanged

class ClickNumberPickerView : LinearLayout {
    companion object {
        private const val MIN_GROUP_PEOPLE = 2
        private const val MAX_GROUP_PEOPLE = 10
    }

    private lateinit var valueText: EditText
    private lateinit var minusButton: TextView
    private lateinit var plusButton: TextView
    private lateinit var minusButtonDrawable: GradientDrawable
    private lateinit var plusButtonDrawable: GradientDrawable
    /**
     * Bounds only the minus button. Clamping of typed text and the grey colour at the low end
     * still use MIN_GROUP_PEOPLE. For example, with a minimum of 4, minus stops at 4, but typing 3
     * is kept.
     */
    private var mutableMinGroupPeople: Int = MIN_GROUP_PEOPLE

    /**
     * Set only from non-empty text, so clearing the field keeps the last number.
     */
    var value = MIN_GROUP_PEOPLE
        private set

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Values of 2 or less become 2. There is no upper cap, so a minimum above 10 means minus can
     * never lower the value.
     */
    fun setMinGroupPeople(minGroupPeople: Int) {
        mutableMinGroupPeople = if (minGroupPeople <= MIN_GROUP_PEOPLE) {
            MIN_GROUP_PEOPLE
        } else {
            minGroupPeople
        }
    }

    private fun initialize() {
        inflate(context, R.layout.include_numeric_picker, this)

        valueText = findViewById(R.id.numValue)
        minusButton = findViewById(R.id.actionMinus)
        plusButton = findViewById(R.id.actionPlus)

        // mutate() makes the later setColor and setStroke calls change only this button's
        // background. The cast expects the layout to give each button a GradientDrawable
        // background.
        minusButtonDrawable = minusButton.background.mutate() as GradientDrawable
        plusButtonDrawable = plusButton.background.mutate() as GradientDrawable

        // Minus starts grey because the starting value is the minimum.
        minusButtonDrawable.setColor(ContextCompat.getColor(context, R.color.default_grey))
        minusButtonDrawable.setStroke(3, ContextCompat.getColor(context, R.color.default_grey))

        valueText.setText(value.toString())

        setupListeners()
    }

    private fun setupListeners() {
        // At 10 only plus turns grey, and at 2 only minus. Any other number paints both buttons in
        // the base colour, which undoes the grey from earlier.
        valueText.onTextChanged {
            if (it.isNotEmpty()) {
                if (it.toInt() == MAX_GROUP_PEOPLE) {
                    plusButtonDrawable.setColor(ContextCompat.getColor(context, R.color.default_grey))
                    plusButtonDrawable.setStroke(3, ContextCompat.getColor(context, R.color.default_grey))
                } else if (it.toInt() == MIN_GROUP_PEOPLE) {
                    minusButtonDrawable.setColor(ContextCompat.getColor(context, R.color.default_grey))
                    minusButtonDrawable.setStroke(3, ContextCompat.getColor(context, R.color.default_grey))
                } else {
                    minusButtonDrawable.setColor(ContextCompat.getColor(context, R.color.base_color))
                    plusButtonDrawable.setColor(ContextCompat.getColor(context, R.color.base_color))
                    minusButtonDrawable.setStroke(3, ContextCompat.getColor(context, R.color.base_color))
                    plusButtonDrawable.setStroke(3, ContextCompat.getColor(context, R.color.base_color))
                }
                value = it.toInt()
            }
        }

        // Typing 15 replaces the text with "10", and that replacement runs both listeners again.
        // The caret then moves to the end.
        valueText.afterTextChanged {
            if (it.isNotEmpty()) {
                if (it.toInt() > MAX_GROUP_PEOPLE) {
                    valueText.setText(MAX_GROUP_PEOPLE.toString())
                } else if (it.toInt() < MIN_GROUP_PEOPLE) {
                    valueText.setText(MIN_GROUP_PEOPLE.toString())
                }
                valueText.setSelection(valueText.text.length)
            }
        }

        valueText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(valueText.text)) {
                    valueText.setText(MIN_GROUP_PEOPLE.toString())
                    valueText.setSelection(valueText.text.length)
                }
            }
            false
        }

        plusButton.setOnClickListener {
            // There is no upper guard beyond equality, because clamping keeps value at or below
            // 10.
            if (value != MAX_GROUP_PEOPLE) {
                valueText.setText((value + 1).toString())
            }
        }

        minusButton.setOnClickListener {
            if (value > mutableMinGroupPeople) {
                valueText.setText((value - 1).toString())
            }
        }
    }
}
