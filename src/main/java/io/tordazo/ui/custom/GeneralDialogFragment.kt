/*
 * A non-cancelable dialog that shows a title, a description and a picture and button label chosen
 * by a `BetDialogType`. `newInstance` packs all three into the arguments Bundle, and `onCreate`
 * rejects any instance created without arguments. `onViewCreated` fills in the views from those
 * arguments, then routes both buttons to `onClick`. `onClick` may open the wallet and then always
 * dismisses the dialog.
 */
package io.tordazo.ui.custom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.tordazo.R
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.utils.model.BetDialogType

class GeneralDialogFragment : DialogFragment(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) throw IllegalArgumentException("Should be instantiated via newInstance method")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features have to be requested before the window content is set. Together with the
        // transparent background, this leaves only the inflated layout visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_bet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog()
        requireView().findViewById<TextView>(R.id.okButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // `newInstance` always stores the type, so the cast finds a value when the fragment was
        // built that way.
        val type = arguments?.getSerializable(ARG_DIALOG_TYPE) as BetDialogType
        when (v.id) {
            R.id.okButton -> {
                // Only the `NOT_ENOUGH_MONEY` type leads anywhere. For every other type, the OK
                // button just closes the dialog.
                if (type == BetDialogType.NOT_ENOUGH_MONEY) openWallet()
            }
            // Close needs no action of its own; it falls through to the shared `dismiss()` below.
            R.id.closeButton -> {
            }
            else -> throw IllegalArgumentException("View id is not found")
        }
        // Runs after either button, so the dialog closes even after the wallet activity has been
        // started.
        dismiss()
    }

    /**
     * Uses the fragment's context, so it is meant to be called while the fragment is attached, as
     * it is from a click.
     */
    private fun openWallet() = startActivity(Intent(context, WalletActivity::class.java))

    private fun setupDialog() {
        // With back-press and outside-touch dismissal turned off, the two buttons are the only way
        // to close the dialog.
        isCancelable = false
        requireView().findViewById<TextView>(R.id.dialogTitle).text = arguments?.getString(ARG_TITLE)
        requireView().findViewById<TextView>(R.id.dialogDescription).text = arguments?.getString(ARG_DESCRIPTION)
        when (arguments?.getSerializable(ARG_DIALOG_TYPE) as BetDialogType) {
            BetDialogType.BETS_CONFIRMED_SUCCESS -> {
                requireView().findViewById<TextView>(R.id.okButton).setText(R.string.app_great_button_title)
                requireView().findViewById<ImageView>(R.id.dialogImage).setImageResource(R.drawable.ic_accept)
            }
            BetDialogType.NOT_ENOUGH_MONEY -> {
                requireView().findViewById<TextView>(R.id.okButton).setText(R.string.app_refill_button_title)
                requireView().findViewById<ImageView>(R.id.dialogImage).setImageResource(R.drawable.ic_wallet)
            }
            BetDialogType.NO_TEAM_OR_LINE_UP -> {
                requireView().findViewById<TextView>(R.id.okButton).setText(R.string.app_great_button_title)
                requireView().findViewById<ImageView>(R.id.dialogImage).setImageResource(R.drawable.ic_onboarding_top_1)
            }
            BetDialogType.DEFAULT -> {
                requireView().findViewById<TextView>(R.id.okButton).setText(R.string.app_great_button_title)
                // `DEFAULT` has no picture, so the image view is removed from the layout instead
                // of being given an icon.
                requireView().findViewById<ImageView>(R.id.dialogImage).visibility = View.GONE
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_DIALOG_TYPE = "betDialogType"
        /**
         * The only supported way to create the dialog. `onCreate` throws
         * `IllegalArgumentException` if the arguments Bundle is missing.
         */
        fun newInstance(title: String, description: String, betDialogType: BetDialogType) = GeneralDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putSerializable(ARG_DIALOG_TYPE, betDialogType)
            }
        }
    }
}
