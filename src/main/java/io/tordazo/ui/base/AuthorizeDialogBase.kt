/*
 * Shows a full-screen authorization dialog whose icon, texts and buttons depend on an
 * AuthorizeDialogType. newInstance packs the title, subtitle, content and type into the arguments
 * Bundle, and onCreate reads them back. onCreate also attaches the dialog to a
 * ForgotPasswordPresenter, and onViewCreated calls setupView to fill the texts and wire the
 * buttons for that type. Button clicks ask the presenter to reset a password or resend an email.
 * The presenter answers through the ForgotPasswordView callbacks, such as showProgress,
 * onPasswordReset, onEmailResend and the email errors, and onDestroy hands it back. The subtitle
 * doubles as the email address, so it is prefilled into the field and used for every resend.
 */
package io.tordazo.ui.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.enums.AuthorizeDialogType
import io.tordazo.extensions.string
import io.tordazo.mvp.ForgotPasswordPresenter
import io.tordazo.mvp.ForgotPasswordView
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.signin.SignInEmailActivity
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.AuthHelper
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenRecordUtils
import javax.inject.Inject

@AndroidEntryPoint
class AuthorizeDialogBase : Hilt_AuthorizeDialogBase(), ForgotPasswordView {

    // Class variables
    private var title: String? = null
    /**
     * Shown as the second text line, copied into emailEdit, and passed to performResendEmail by
     * the resend link.
     */
    private var subTitle: String? = null
    private var content: String? = null
    /**
     * When null, setupView runs no type-specific branch, so only the texts and the plain close
     * button are set.
     */
    private var dialogType: AuthorizeDialogType? = null

    /**
     * Injected by Hilt before onCreate runs. It is attached in onCreate and released in onDestroy.
     */
    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * Receives the email that was just reset in onPasswordReset.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * The values go in the arguments Bundle, so a fragment recreated by the system reads them back
     * in onCreate.
     */
    companion object {
        fun newInstance(title: String, subTitle: String, content: String, dialogType: AuthorizeDialogType): AuthorizeDialogBase {
            val authorizeDialogBase = AuthorizeDialogBase()
            // The enum is stored as a Serializable, which is why onCreate reads it back with
            // getSerializable and a cast.
            authorizeDialogBase.arguments = bundleOf("title" to title, "subTitle" to subTitle, "content" to content, "dialogType" to dialogType)
            return authorizeDialogBase
        }
    }

    //region "Life Cycle"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all four fields stay null and the views show empty text.
        title = arguments?.getString("title")
        subTitle = arguments?.getString("subTitle")
        content = arguments?.getString("content")
        dialogType = arguments?.getSerializable("dialogType") as AuthorizeDialogType?
        setStyle(STYLE_NORMAL, R.style.TransparentDialogFullScreen)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists at this point, so its window can be set up here. Turning off
        // cancel-on-touch-outside leaves the buttons as the only way to close it.
        val muFlag = dialog?.window?.attributes
        muFlag?.windowAnimations = R.style.DialogFaceAndScaleAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)

        // attachToRoot is false because the DialogFragment places the returned view itself.
        return inflater.inflate(R.layout.fragment_authorize_dialog_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView relies on requireView, so it can only run once the view exists.
        setupView()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with attachView in onCreate.
        presenter.onDestroy()
    }


    override fun showProgress(visible: Boolean) {
        // The isAdded check drops progress updates that arrive after the fragment is detached.
        // GONE, rather than INVISIBLE, also takes the overlay out of the layout.
        if (isAdded)
            requireView().findViewById<ConstraintLayout>(R.id.progressContainer).visibility = if (visible) View.VISIBLE else View.GONE
    }

    //endregion

    //region "forgot password callback"
    override fun onPasswordReset() {
        // The typed address is kept in DataManager so that a later resend uses the same email. It
        // is also saved to localStorage.
        DataManager.currentUsedEmail = requireView().findViewById<EditText>(R.id.emailEdit).string()
        localStorage.userEmail = requireView().findViewById<EditText>(R.id.emailEdit).string()
        var dialog: Dialog? = context?.let { Dialog(it, R.style.TransparentDialogFullScreen) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog cannot be cancelled, only the three buttons wired below can close it.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_check_email)
        var tvClose = dialog?.findViewById(R.id.okButton) as TextView
        var ivClose = dialog.findViewById(R.id.btnClose) as ImageView
        var tvResend = dialog.findViewById(R.id.tvSendEmailAgain) as TextView

        // Resend requests a new reset for the stored address. If it succeeds, this method runs
        // again and builds a new confirmation dialog.
        tvResend.setOnClickListener {
            presenter.performResetPassword(DataManager.currentUsedEmail)
            dialog.dismiss()
        }

        // OK and the close icon behave the same way: they close the confirmation, close this
        // fragment's dialog and open SignInActivity.
        tvClose.setOnClickListener {
            dialog.dismiss()
            finishPreviousActivityAndCloseDialog()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
            finishPreviousActivityAndCloseDialog()
        }
        dialog.show()
    }

    private fun finishPreviousActivityAndCloseDialog(){
        // This is the DialogFragment's own dialog, not the local confirmation dialog from
        // onPasswordReset.
        dialog?.dismiss()
        context?.let {
            startActivity(Intent(it, SignInActivity::class.java))
        }
    }

    /**
     * This dialog has no Facebook flow, so nothing happens.
     */
    override fun facebookEmailAbsent() {

    }

    /**
     * A successful resend shows the same "already sent" alert.
     */
    override fun onEmailResend() {
        passwordResetAlreadySent()
    }

    override fun passwordResetAlreadySent() {
        // The alert is hosted by this fragment's child manager, so it is tied to this dialog's
        // lifecycle.
        val alertDlg = TordaZoDialogFragment.create(childFragmentManager)
        alertDlg.title.setText(R.string.app_popup_check_email_sent_screen_title)
        alertDlg.description.setText(R.string.app_popup_reset_password_email_sent_content)
        alertDlg.positiveButton.setText(R.string.app_ok_button_title)
    }

    override fun fieldEmptyError() {
        // Focus moves first so the error popup appears on the email field.
        requireView().findViewById<EditText>(R.id.emailEdit).requestFocus()
        requireView().findViewById<EditText>(R.id.emailEdit).error = getString(R.string.app_validate_authenticate_email_not_valid)
    }

    /**
     * This overload takes a ready message, and the next one takes a string resource. Both put the
     * error on the email field.
     */
    override fun emailError(message: String) {
        requireView().findViewById<EditText>(R.id.emailEdit).requestFocus()
        requireView().findViewById<EditText>(R.id.emailEdit).error = message
    }

    override fun emailError(resId: Int) {
        requireView().findViewById<EditText>(R.id.emailEdit).requestFocus()
        requireView().findViewById<EditText>(R.id.emailEdit).error = getString(resId)
    }

    /**
     * The layout has no password field, so password errors are ignored.
     */
    override fun passwordError(message: String) {

    }

    override fun passwordError(resId: Int) {

    }


    //endregion

    //region "Private methods"

    private fun setupView() {
        // The views that show the email address are handed to the ScreenRecordUtils blacklist.
        ScreenRecordUtils.setBlackListForView(listOf(requireView().findViewById<TextView>(R.id.tvSubTitle),
                requireView().findViewById<EditText>(R.id.emailEdit),
                requireView().findViewById<TextInputLayout>(R.id.emailInputLayout)))

        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvSubTitle).text = subTitle
        requireView().findViewById<TextView>(R.id.tvContent).text = content
        requireView().findViewById<EditText>(R.id.emailEdit).setText(subTitle)
        subTitle?.let { requireView().findViewById<EditText>(R.id.emailEdit).setSelection(it.length) }

        // This default listener only dismisses. SIGN_IN_CONFIRM replaces it below so that closing
        // also opens the email sign-in screen.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        // Without a context, all type-specific setup is skipped.
        context?.also { it ->
            when (dialogType) {
                // AuthHelper turns the content text into clickable terms and policy links drawn in
                // white.
                AuthorizeDialogType.ACCEPT_TERM_CONDITION -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.icon_face))
                    AuthHelper.createClickableTermsPolicy(it, requireView().findViewById<TextView>(R.id.tvContent), it.resources.getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        dismiss()
                    }
                }
                // Both the action button and the close icon dismiss the dialog and then open
                // SignInEmailActivity.
                AuthorizeDialogType.SIGN_IN_CONFIRM -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.ic_clap_hand))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        dismiss()
                        gotoLoginScreen()
                    }

                    requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                        dismiss()
                        gotoLoginScreen()
                    }

                    // The resend link sends to subTitle and does nothing when subTitle is null.
                    requireView().findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).setOnClickListener {
                        subTitle?.let { presenter.performResendEmail(it) }
                    }

                }
                // Only this type shows the email input. The presenter validates the address and
                // then calls fieldEmptyError, emailError or onPasswordReset.
                AuthorizeDialogType.SIGN_IN_FORGOT_PWD -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.ic_forgot_password))
                    requireView().findViewById<TextInputLayout>(R.id.emailInputLayout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_send_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        // Clearing the old error before each request stops a stale message from
                        // lingering after the input is corrected.
                        requireView().findViewById<EditText>(R.id.emailEdit).error = null
                        presenter.performResetPassword(requireView().findViewById<EditText>(R.id.emailEdit).string())
                    }
                }
                // This type uses the same button and resend setup as SIGN_IN_ACTIVE; only the icon
                // differs.
                AuthorizeDialogType.SIGN_IN_CHECK_EMAIL -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.ic_hand_ok))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {

                        dismiss()
                    }

                    requireView().findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).setOnClickListener {
                        subTitle?.let { presenter.performResendEmail(it) }
                    }
                }
                AuthorizeDialogType.SIGN_IN_ACTIVE -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.ic_hand))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        dismiss()
                    }

                    requireView().findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).setOnClickListener {
                        subTitle?.let { it1 -> presenter.performResendEmail(it1) }
                    }
                }
                // Only the icon and a dismiss-only OK button are set up here.
                AuthorizeDialogType.ACCEPT_SHARE_FB_EMAIL_PERMISSION -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.icon_face))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        dismiss()
                    }
                }
                // The subtitle stays visible while the resend link is hidden.
                AuthorizeDialogType.MOBILE_VERIFICATION -> {
                    requireView().findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it.resources.getDrawable(R.drawable.ic_hand))
                    requireView().findViewById<TextView>(R.id.btnAction).text = it.resources.getString(R.string.app_okay_button_title)
                    requireView().findViewById<TextView>(R.id.btnAction).setOnClickListener {
                        dismiss()
                    }

                    requireView().findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvSendEmailAgain).setOnClickListener {
                        subTitle?.let { it1 -> presenter.performResendEmail(it1) }
                    }
                }
                // A null type has no extra setup.
                null -> {}
            }
        }

    }

    private fun gotoLoginScreen() {
        // The flag is set before the screen starts. The host activity stays in place because this
        // method does not finish it.
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(context, SignInEmailActivity::class.java)
        startActivity(intent)
    }

    //endregion


}
