/*
 * Dialog fragment that shows a title and description, both given as string resource ids, with
 * close and OK buttons that only dismiss it. Callers must create it through a newInstance factory,
 * which packs the ids and a completable flag into the arguments bundle; onCreate rejects an
 * instance without arguments, and onViewCreated reads the ids back to fill the text views.
 */
package io.tordazo.ui.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import io.tordazo.R
import io.tordazo.data.dto.dashboard.BetQuestionModel
import kotlinx.android.synthetic.main.fragment_bet_question.view.*

class QuestionDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The framework restores arguments on recreation, so this fails only for instances built
        // with the bare constructor.
        if (arguments == null) {
            throw IllegalArgumentException("Should be instantiated via newInstance method")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the dialog's content view is installed, which is why it
        // happens here; the transparent background lets the layout's own shape show.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_bet_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getInt(ARG_TITLE)?.let { requireView().dialogTitle.setText(it) }
        arguments?.getInt(ARG_DESCRIPTION)?.let { requireView().dialogDescription.setText(it) }

        requireView().closeButton.setOnClickListener { dismiss() }

        requireView().okButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val ARG_COMPLETABLE = "ARG_COMPLETABLE"

        fun newInstance(
            @StringRes title: Int,
            @StringRes description: Int,
            completable: Boolean = false,
        ): QuestionDialogFragment {
            val fragment = QuestionDialogFragment()
            val args = Bundle().apply {
                putInt(ARG_TITLE, title)
                putInt(ARG_DESCRIPTION, description)
                putBoolean(ARG_COMPLETABLE, completable)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the same bundle as the id-based factory, taking the title and description ids
         * from the model.
         */
        fun newInstance(model: BetQuestionModel, completable: Boolean = false): QuestionDialogFragment {
            val fragment = QuestionDialogFragment()
            val args = Bundle().apply {
                putInt(ARG_TITLE, model.title)
                putInt(ARG_DESCRIPTION, model.description)
                putBoolean(ARG_COMPLETABLE, completable)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
