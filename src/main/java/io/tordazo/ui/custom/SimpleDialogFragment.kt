/*
 * Shows a general dialog layout with a title, a description, two sub-content texts, a close icon
 * and an OK button. Both buttons only dismiss the dialog. create shows the dialog synchronously
 * with showNow, so its view already exists when create returns and callers can fill the text views
 * through the getter properties straight away. Each getter looks up its view again on every access
 * and throws if the fragment currently has no view.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import io.tordazo.R
import io.tordazo.ui.base.BaseDialogFragment

class SimpleDialogFragment : BaseDialogFragment() {

    val title: TextView
        get() = view!!.findViewById(R.id.dialogTitle)

    val description: TextView
        get() = view!!.findViewById(R.id.dialogDescription)

    val subContent1: TextView
        get() = view!!.findViewById(R.id.dialogSubContent1)

    val subContent2: TextView
        get() = view!!.findViewById(R.id.dialogSubContent2)

    val exitButton: ImageView
        get() = view!!.findViewById(R.id.closeButton)

    val positiveButton: TextView
        get() = view!!.findViewById(R.id.okButton)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_general, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callers who need the close or OK button to do more can replace these listeners through
        // exitButton or positiveButton after create returns.
        this.view!!.findViewById<ImageView>(R.id.closeButton).setOnClickListener{
            dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.okButton).setOnClickListener{
            dismiss()
        }
    }

    companion object {
        fun create(fragmentManager: FragmentManager): SimpleDialogFragment {
            val dialog = SimpleDialogFragment()
            // The style is set before showing because the dialog is built when the fragment is
            // shown.
            dialog.setStyle(STYLE_NORMAL, R.style.DefaultDialog)
            // The class name serves as the fragment tag.
            dialog.showNow(fragmentManager, SimpleDialogFragment::class.java.name)
            return dialog
        }
    }
}
