/*
 * Builds and shows the app's message dialogs from one object that holds no state of its own. Most
 * functions get a TordaZoDialogFragment, SimpleDialogFragment or DialogMultipleAction from
 * create(fragmentManager), then set its title, text and button listeners, so they rely on those
 * views being reachable as soon as create returns. The other functions build a fragment with
 * newInstance and call show with the class name as tag, or inflate a plain Dialog. Button handlers
 * mostly dismiss, but some start activities, send a broadcast through the application's top
 * activity, or pass control to a caller's callback.
 */
package io.tordazo.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.enums.AuthorizeDialogType
import io.tordazo.enums.RestrictType
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.model.transaction.TransactionType
import io.tordazo.ui.base.AuthorizeDialogBase
import io.tordazo.ui.component.wallet.TransactionHistoryActivity
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.custom.GeneralDialogFragment
import io.tordazo.ui.custom.SimpleDialogFragment
import io.tordazo.ui.custom.TordaZoDialogFragment
import io.tordazo.utils.model.BetDialogType
import io.tordazo.utils.model.Currency

object GeneralMessageDialogs {


    /**
     * Shows a fixed "okay" error prompt from string resources; both the positive and exit buttons
     * only dismiss.
     */
    fun showErrorMessage(fragmentManager: FragmentManager, @StringRes title: Int, @StringRes content: Int) {
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(title)
            description.setText(content)
            positiveButton.setText(R.string.app_okay_button_title)
            positiveButton.setOnClickListener {
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * Neither button dismisses the dialog here. Both call clickListener with the fragment itself,
     * so the listener decides whether to close it; with the default empty lambda, taps leave the
     * dialog open.
     */
    fun showErrorMessageWithCallback(fragmentManager: FragmentManager,
                                     @StringRes title: Int,
                                     @StringRes content: Int,
                                     clickListener: (DialogFragment) -> Unit = {}) {
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(title)
            description.setText(content)
            positiveButton.setText(R.string.app_okay_button_title)
            positiveButton.setOnClickListener {
                // Inside apply, this is the dialog fragment, not the enclosing object, so the
                // listener gets the dialog it can dismiss.
                clickListener(this)
            }
            exitButton.setOnClickListener {
                clickListener(this)
            }
        }

    }
    /**
     * Same as the resource-id overload, but it takes ready-made strings, for messages built at
     * runtime such as server errors.
     */
    fun showErrorMessage(fragmentManager: FragmentManager, title: String, content: String) {
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.text = title
            description.text = content
            positiveButton.setText(R.string.app_okay_button_title)
            positiveButton.setOnClickListener {
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * Returns the configured fragment so the caller can keep a handle to it, for example to
     * dismiss it later.
     */
    fun showMsg(@StringRes title: Int,
                @StringRes content: Int,
                @StringRes button: Int,
                fragmentManager: FragmentManager): DialogFragment {

        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(title)
            description.setText(content)
            positiveButton.setText(button)
            positiveButton.setOnClickListener {
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }

        return dialog
    }
    /**
     * Shows a message with no title; the exit button is hidden, so the positive button is the only
     * way this code closes the dialog.
     */
    fun showSingleMsg(@StringRes content: Int, fragmentManager: FragmentManager) {
        val dialog = SimpleDialogFragment.create(fragmentManager).apply {
            title.makeGone()
            description.setText(content)
            positiveButton.setText(R.string.app_okay_button_title)
            positiveButton.setOnClickListener {
                dismiss()
            }
            exitButton.makeInVisible()
        }
    }

    /**
     * Both buttons pass the clicked View to onPositive, so the callback cannot tell the exit
     * button from the positive one. Nothing here dismisses the dialog.
     */
    fun showMsgWithCallback(@StringRes title: Int,
                            @StringRes content: Int,
                            @StringRes button: Int,
                            fragmentManager: FragmentManager,
                            onPositive: (view: View) -> Unit): DialogFragment {

        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(title)
            description.setText(content)
            positiveButton.setText(button)
            positiveButton.setOnClickListener {
                onPositive(it)
            }
            exitButton.setOnClickListener {
                onPositive(it)
            }
        }

        return dialog
    }

    /**
     * Only the positive button sends the close-receipt broadcast; the exit button just dismisses
     * without notifying anyone.
     */
    fun showMsgWithdrawError(@StringRes title: Int,
                    @StringRes content: Int,
                    @StringRes button: Int,
                    fragmentManager: FragmentManager): DialogFragment {

        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(title)
            description.setText(content)
            positiveButton.setText(button)
            positiveButton.setOnClickListener {
                // If the application instance or its top activity is null, the broadcast is
                // skipped, but the dialog is still dismissed below.
                TordaZoApplication.instance?.topActivity?.let { activity ->
                    BroadcastManager.sendNotifyCloseReceiptAndGetQuestResult(
                        activity, TransactionType.UNKNOWN)
                }
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }

        return dialog
    }

    /**
     * Shows the not-enough-money prompt through GeneralDialogFragment rather than the create()
     * path. The currency name is filled in at call time.
     */
    fun onNotEnoughMoneyError(context: Context, childFragmentManager: FragmentManager) {
        val header = context.resources.getString(
            R.string.app_popup_user_balance_not_enough_money_title)

        val balanceMsg = context.resources.getString(R.string.user_balance_not_enough_money)

        // balanceMsg needs a format specifier for DataManager.currencyUseForChallenge. If it has
        // none, the currency is silently dropped.
        val msg = String.format(balanceMsg, DataManager.currencyUseForChallenge)

        val notEnoughFragment = GeneralDialogFragment.newInstance(
            header, msg, BetDialogType.NOT_ENOUGH_MONEY)

        // Style 0 is DialogFragment.STYLE_NORMAL. setStyle must run before show, because the
        // dialog theme is applied when the dialog is created.
        notEnoughFragment.setStyle(0, R.style.TransparentDialog)
        notEnoughFragment.show(childFragmentManager, GeneralDialogFragment::class.java.name)
    }

    fun showErrorSocialAccountExist(fragmentManager: FragmentManager) {
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.setText(R.string.app_popup_oops_title)
            description.setText(R.string.authenticate_existed_social_account)
            positiveButton.setText(R.string.app_okay_button_title)
            positiveButton.setOnClickListener {
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Insufficient-balance prompt. Currency.COINS gets the coin icon and top-up wording; every
     * other currency gets the INR icon and deposit wording.
     */
    fun handleNotEnoughMoneyError(fragmentManager: FragmentManager, context: Context, currency: Currency) {
        val dialog = DialogMultipleAction.create(fragmentManager)
        dialog.emojiIv.setImageResource(if (currency == Currency.COINS) R.drawable.ic_coin else R.drawable.ic_inr)

        val title = context.resources.getString(
            R.string.app_challenge_insufficient_balance_prompt_title)

        // Turns off all-caps on the title so the prompt title keeps the casing from the string
        // resource.
        dialog.title.isAllCaps = false

        if (currency == Currency.COINS) {
            dialog.content.text = context.resources.getString(
                R.string.app_challenge_insufficient_balance_topup_prompt_content)
            dialog.switchBtn.text = context.resources.getString(R.string.app_topup_title)
        } else {
            dialog.content.text = context.resources.getString(
                R.string.app_challenge_insufficient_balance_deposit_prompt_content)
            dialog.switchBtn.text = context.resources.getString(R.string.app_deposit_title)
        }

        // Both currency branches lead to the same WalletActivity; only the button label differs.
        dialog.switchBtn.setOnClickListener {
            dialog.dismiss()
            // Started without FLAG_ACTIVITY_NEW_TASK, so this relies on context being an Activity.
            context.startActivity(Intent(context, WalletActivity::class.java))
        }

        dialog.title.text = title
        dialog.keepBtn.text = context.resources.getString(R.string.app_cancel_button_title)
        dialog.keepBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * RestrictType.Age picks the age layout, and every other type falls back to the region layout.
     * Both layouts must define all three button ids.
     */
    fun showRestrictionDialog(context: Context, type: RestrictType) {
        val layout = if (type == RestrictType.Age) {
            R.layout.dialog_age_restrictrion
        } else {
            R.layout.dialog_region_restrictrion
        }
        val dialog = Dialog(context, R.style.TransparentDialogFullScreen)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        // findViewById returns null for a missing id, and the non-null cast then throws, so a
        // layout without any of these ImageViews crashes here.
        val playstore = dialog.findViewById<View>(R.id.btnDownloadOnPlayStore) as ImageView
        val appstore = dialog.findViewById<View>(R.id.btnDownloadOnAppleStore) as ImageView
        val exit = dialog.findViewById<View>(R.id.btnClose) as ImageView
        playstore.setOnSingleClickListener {
            // The Play Store button opens the listing for the "io.tordazo" package, then closes
            // the dialog.
            ScreenUtils.openPlayStore(context, "io.tordazo")
            dialog.dismiss()
        }

        // Opens the Apple store page and closes the dialog, just as the Play Store button does.
        appstore.setOnSingleClickListener {
            ScreenUtils.openAppleStore(context)
            dialog.dismiss()
        }

        exit.setOnSingleClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Opens the sign-in flow in forgot-password mode. The subtitle is passed through unchanged and
     * is empty unless the caller supplies one.
     */
    fun showForgotPasswordDialog(context: Context, supportFragmentManager: FragmentManager, subTitle: String = "") {
        val title = context.resources.getString(R.string.app_forgot_password_button_title)
        val description =
            context.resources.getString(R.string.app_forgot_password_screen_description)
        val dialog = AuthorizeDialogBase.newInstance(title,
            subTitle,
            description,
            AuthorizeDialogType.SIGN_IN_FORGOT_PWD)
        // All three sign-in dialogs use the same class-name tag, so a fragment manager lookup by
        // tag cannot tell them apart.
        dialog.show(supportFragmentManager, AuthorizeDialogBase::class.java.name)
    }

    /**
     * Uses the same description as showEmailNotConfirmDialog but a different title and
     * SIGN_IN_CONFIRM. The subtitle is whatever DataManager.currentUsedEmail holds when this runs.
     */
    fun showCheckYourEmailDialog(context: Context, supportFragmentManager: FragmentManager) {
        val title =
            context.resources.getString(R.string.app_popup_check_email_sent_screen_title)
        val description =
            context.resources.getString(R.string.authenticate_email_not_confirmed)
        val dialog = AuthorizeDialogBase.newInstance(title,
            DataManager.currentUsedEmail,
            description,
            AuthorizeDialogType.SIGN_IN_CONFIRM)
        dialog.show(supportFragmentManager, AuthorizeDialogBase::class.java.name)
    }

    /**
     * Differs from showCheckYourEmailDialog only in the activation title and the SIGN_IN_ACTIVE
     * type.
     */
    fun showEmailNotConfirmDialog(context: Context, supportFragmentManager: FragmentManager) {
        val title =
            context.resources.getString(
                R.string.app_popup_activate_account_email_sent_screen_title)
        val description =
            context.resources.getString(R.string.authenticate_email_not_confirmed)
        val dialog = AuthorizeDialogBase.newInstance(title,
            DataManager.currentUsedEmail,
            description,
            AuthorizeDialogType.SIGN_IN_ACTIVE)
        dialog.show(supportFragmentManager, AuthorizeDialogBase::class.java.name)
    }

    /**
     * Tells the user a withdrawal is already processing. The positive button opens transaction
     * history and then dismisses, while exit only dismisses.
     */
    fun showWithdrawalProcessing(context: Context, fragmentManager: FragmentManager) {
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            this.title.text = context.resources.getString(R.string.app_withdraw_exist_processing_prompt_title)
            description.text = context.resources.getString(R.string.app_withdraw_exist_processing_prompt_content)
            positiveButton.text = context.resources.getString(R.string.app_view_transaction_history_button_title)
            positiveButton.setOnClickListener {
                context.startActivity(Intent(context, TransactionHistoryActivity::class.java))
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * The screen-view event is logged before the dialog is built, and it is skipped when there is
     * no top activity.
     */
    fun showMsgTurnOnPush(context: Context, fragmentManager: FragmentManager) {
        TordaZoApplication.instance?.topActivity?.let { activity ->

            AnalyticsManager.shared.logScreenViewEvent(activity,"EnablePushNotificationScreen")
        }
        val dialog = TordaZoDialogFragment.create(fragmentManager).apply {
            emojiIv.makeVisible()
            emojiIv.setImageResource(R.drawable.ic_push)
            this.title.setText(R.string.app_enable_push_notification_prompt_title)
            description.setText(R.string.app_enable_push_notification_prompt_content)
            positiveButton.setText(R.string.app_enable_notifications_button_title)
            positiveButton.setOnClickListener {
                // Opens the system notification settings for this app
                val i = Intent()
                // The app_package and app_uid extras serve older Android releases, and
                // android.provider.extra.APP_PACKAGE serves newer ones; sending all three covers
                // both.
                i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // NEW_TASK lets this start even when context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.putExtra("app_package", context.packageName)
                i.putExtra("app_uid", context.applicationInfo.uid)
                i.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(i)
                dismiss()
            }

            // Although the button field is named "don't show again", it is labeled "remind me
            // later" and only dismisses. Nothing is saved here, so the prompt can appear again.
            dontShowAgainButton.setText(R.string.app_remind_me_later_button_title)
            dontShowAgainButton.makeVisible()
            dontShowAgainButton.setOnClickListener {
                dismiss()
            }
            exitButton.setOnClickListener {
                dismiss()
            }
        }
    }



}
