/*
 * Shows a blocking progress dialog. create shows it synchronously and returns it, and because the
 * user cannot cancel it, the caller must dismiss it when the work ends.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.fragment.app.FragmentManager

import io.tordazo.R
import io.tordazo.ui.base.BaseDialogFragment

class LoadingDialog : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_downloading, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs when the fragment is created, after the call in create, so STYLE_NO_TITLE
        // replaces STYLE_NORMAL.
        setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)

        dialog?.window?.apply {
            setType(WindowManager.LayoutParams.LAST_APPLICATION_WINDOW)
        }

        // Back presses and taps outside do not close it.
        isCancelable = false
    }


    companion object {

        fun create(fragmentManager: FragmentManager): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.setStyle(
                STYLE_NORMAL, R.style.DefaultDialog
            )
            dialog.showNow(fragmentManager, LoadingDialog::class.java.name)
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for(i in 0..1000) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = i
        }

        // Indeterminate mode shows an endless animation instead of a numeric value.
        requireView().findViewById<ProgressBar>(R.id.progressBar).isIndeterminate = true
    }


}
