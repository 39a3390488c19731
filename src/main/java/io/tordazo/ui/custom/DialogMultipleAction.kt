/*
 * Shows the switch-currency layout as a dialog and exposes its views as properties for the caller
 * to fill in. create applies the style and shows the dialog synchronously, so the caller can set
 * texts and click handlers as soon as it returns. The only built-in handler is the close button,
 * which dismisses the dialog.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.tordazo.R

class DialogMultipleAction : DialogFragment() {

    /**
     * Each getter looks the view up by id on every access through requireView, so it throws before
     * the view exists or after it is destroyed.
     */
    val emojiIv: ImageView
        get() = requireView().findViewById(R.id.ivEmoji)

    val btnClose: ImageView
        get() = requireView().findViewById(R.id.closeButton)

    val title: TextView
        get() = requireView().findViewById(R.id.dialogTitle)

    val content: TextView
        get() = requireView().findViewById(R.id.dialogDescription)

    val subContent: TextView
        get() = requireView().findViewById(R.id.dialogSubDescription)

    val switchBtn: TextView
        get() = requireView().findViewById(R.id.btnSwitch)

    val keepBtn: TextView
        get() = requireView().findViewById(R.id.btnKeep)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_switch_currency, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun create(fragmentManager: FragmentManager): DialogMultipleAction {
            val dialog = DialogMultipleAction()
            // The style is set before showNow, because it only takes effect when the dialog is
            // built.
            dialog.setStyle(STYLE_NORMAL, R.style.DefaultDialog)
            // showNow commits the transaction at once, so the view properties work when create
            // returns; the class name is the fragment tag.
            dialog.showNow(fragmentManager, DialogMultipleAction::class.java.name)
            return dialog
        }
    }
}
