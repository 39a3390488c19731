/*
 * Shows a dialog from the fragment_dialog_trophy_room layout whose close, cancel and OK controls
 * all dismiss it, and gives callers its views to fill in. create applies the DefaultDialog style
 * and shows the dialog synchronously, so the view exists as soon as create returns. Each accessor
 * then looks its view up again on every call through requireView, which throws if used before the
 * view is created or after it is destroyed.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout
import io.tordazo.R

class TordaZoDialogFragment : DialogFragment() {

    companion object {

        fun create(
            fragmentManager: FragmentManager
        ): TordaZoDialogFragment {
            val dialog = TordaZoDialogFragment()
            // The style is set before showing because the dialog is built with it when shown.
            dialog.setStyle(STYLE_NORMAL, R.style.DefaultDialog)
            // showNow runs the transaction immediately, unlike show, so onCreateView and
            // onViewCreated have already run when the instance is returned.
            dialog.showNow(fragmentManager, TordaZoDialogFragment::class.java.name)
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_trophy_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These default handlers only dismiss; a caller that sets its own listener on exitButton,
        // positiveButton or negativeButton replaces this dismissal.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.okButton).setOnClickListener {
            dismiss()
        }
    }

    val title: TextView get() {
        return requireView().findViewById(R.id.dialogTitle)
    }

    val description: TextView get() {
        return requireView().findViewById(R.id.dialogDescription)
    }

    val childDescription: TextView get() {
        return requireView().findViewById(R.id.dialogChildDescription)
    }

    val viewInputContainer: TextInputLayout get() {
        return requireView().findViewById(R.id.deleteInputLayout)
    }

    val viewInput: EditText get() {
        return requireView().findViewById(R.id.etInput)
    }

    val errorText: TextView get() {
        return requireView().findViewById(R.id.tvError)
    }

    val exitButton: ImageView get() {
        return requireView().findViewById(R.id.closeButton)
    }

    val positiveButton: TextView get() {
        return requireView().findViewById(R.id.okButton)
    }

    /**
     * Reading this property also makes the cancel button visible, so a caller that never asks for
     * it leaves it as the layout has it.
     */
    val negativeButton: TextView get() {
        requireView().findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE
        return requireView().findViewById(R.id.cancelButton)
    }

    val dontShowAgainButton: TextView get() {
        return requireView().findViewById(R.id.btnDontShowAgain)
    }

    val emojiIv: ImageView get() {
        return requireView().findViewById(R.id.ivEmoji)
    }

    /**
     * Reading this property hides the rate image, so a caller always gets it hidden and must show
     * it again itself.
     */
    val rateIv: ImageView get() {
        requireView().findViewById<ImageView>(R.id.ivRate).visibility = View.GONE
        return requireView().findViewById(R.id.ivRate)
    }

}
