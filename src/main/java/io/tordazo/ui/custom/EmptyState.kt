/*
 * A LinearLayout that inflates the empty-state layout into itself and fills its image, title,
 * description and text colour from XML attributes. All three constructors go through initialize,
 * so views made in code get the same defaults. Public setters can change the image, title and
 * description by resource id or string afterwards.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.tordazo.R

class EmptyState : LinearLayout {

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        // With this as the root, the inflated children attach directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_empty_state, this)
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        // With null attrs, as from the one-argument constructor, every value falls back to its
        // default: a null image, null title and description, which clear those views, and black
        // text.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyState, 0, 0)
        try {
            val image = ta.getDrawable(R.styleable.EmptyState_emptyDrawable)
            val title = ta.getString(R.styleable.EmptyState_titleStr)
            val description = ta.getString(R.styleable.EmptyState_contentStr)
            val textColor = ta.getColor(R.styleable.EmptyState_textColor, Color.BLACK)

            setImage(image)
            setTitle(title)
            setDescription(description)
            setTextColor(textColor)
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            ta.recycle()
        }
    }

    /**
     * One colour for both the title and the description.
     */
    fun setTextColor(color: Int) {
        findViewById<TextView>(R.id.emptyTitle).setTextColor(color)
        findViewById<TextView>(R.id.emptyDescription).setTextColor(color)
    }

    fun setDescription(resId: Int) {
        findViewById<TextView>(R.id.emptyDescription).setText(resId)
    }

    fun setDescription(text: String?) {
        findViewById<TextView>(R.id.emptyDescription).text = text
    }

    fun setImage(resId: Int) {
        findViewById<ImageView>(R.id.emptyImage).setImageResource(resId)
    }

    /**
     * Private, because it takes the nullable drawable from the attributes; callers use the
     * resource-id overload.
     */
    private fun setImage(image: Drawable?) {
        findViewById<ImageView>(R.id.emptyImage).setImageDrawable(image)
    }

    fun setTitle(resId: Int) {
        findViewById<TextView>(R.id.emptyTitle).setText(resId)
    }

    private fun setTitle(text: String?) {
        findViewById<TextView>(R.id.emptyTitle).text = text
    }

}
