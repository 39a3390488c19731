/*
 * Data-binding adapters for layout XML: one switches a view between GONE and VISIBLE, the other
 * loads a typeface from the assets fonts folder.
 */
package io.tordazo.binding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

object ViewBinding {
    @JvmStatic
    @BindingAdapter("gone")
    fun bindGone(view: View, shouldBeGone: Boolean) {
        view.visibility = if (shouldBeGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("app:font") //match your custom name
    fun setFont(textView: TextView, fontName: String) {
        // The name is used as given, so "x.ttf" loads assets/fonts/x.ttf, and a missing file makes
        // createFromAsset throw.
        val typeface: Typeface = Typeface.createFromAsset(textView.context.assets, "fonts/$fontName")
        textView.typeface = typeface
    }
}
