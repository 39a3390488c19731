/*
 * Turns a failed Retrofit call into feedback on a BaseView. handleError parses the error body,
 * then handleType picks a reaction from the body's error code: either a toast with a fixed string
 * resource, or a call on a more specific view interface. When the body has no code, or has a code
 * that is not listed, control falls to handleStatusCode. That method chooses a message from the
 * HTTP status code, or shows a no-network message when there is no status. For the codes that cast
 * to AuthorizationErrorView or SignInView, the view must implement that interface, because those
 * casts are unchecked.
 */
package io.tordazo.network.error.handler

import io.tordazo.R
import io.tordazo.mvp.AuthorizationErrorView
import io.tordazo.mvp.BaseView
import io.tordazo.mvp.ForgotPasswordView
import io.tordazo.mvp.SignInView
import io.tordazo.network.BaseErrorHandler
import io.tordazo.network.rx.RetrofitException
import io.tordazo.utils.Logger
import io.tordazo.utils.model.HttpErrorCode
import io.tordazo.utils.model.HttpErrorType

/**
 * Open so subclasses can extend it. It passes the exception and view up to BaseErrorHandler, and
 * reads parseErrorBody, statusCode and errorView from there.
 */
open class SimpleErrorHandler(exception: RetrofitException, view: BaseView) :
    BaseErrorHandler<BaseView>(exception, view) {

    /**
     * Always reports the error as handled by returning true, whatever branch handleType takes,
     * even the branch that shows nothing for a 401.
     */
    override fun handleError(): Boolean {
        val errorBody = parseErrorBody()
        handleType(errorBody)

        return true
    }

    /**
     * Chooses the reaction from errorBody.errorCode. Each branch shows at most one message or
     * makes one view call.
     */
    private fun handleType(errorBody: NetworkError) {
        when (errorBody.errorCode) {
            // A body without an error code is handled only by its HTTP status.
            null -> handleStatusCode()
            HttpErrorType.lineup_and_formation_inconsistent -> errorView.showToast(R.string.lineup_and_formation_inconsistent)
            HttpErrorType.lineup_contains_duplicate_players -> errorView.showToast(R.string.lineup_contains_duplicate_players)
            HttpErrorType.lineup_not_found -> errorView.showToast(R.string.lineup_not_found)
            // Unchecked cast: if the view does not implement AuthorizationErrorView, this throws
            // ClassCastException instead of showing a message. The same holds for the SignInView
            // casts and the cast for facebookEmailAbsent below.
            HttpErrorType.authenticate_email_already_existed -> (errorView as AuthorizationErrorView).emailError(R.string.authenticate_email_already_existed)
            HttpErrorType.authenticate_email_not_support, HttpErrorType.authenticate_email_is_not_valid -> errorView.showToast(R.string.authenticate_email_not_support)
            HttpErrorType.authenticate_email_not_confirmed -> (errorView as SignInView).emailNotConfirmed(R.string.authenticate_email_not_confirmed)
            HttpErrorType.authenticate_existed_social_account -> (errorView as SignInView).onSocialAccountExist()
            HttpErrorType.authenticate_account_terms_agreement -> errorView.showToast(R.string.authenticate_account_terms_agreement)
            HttpErrorType.authenticate_facebook_token_is_invalid -> errorView.showToast(R.string.authenticate_facebook_token_is_invalid)
            HttpErrorType.authenticate_facebook_user_not_provide_email -> (errorView as AuthorizationErrorView).facebookEmailAbsent()
            HttpErrorType.authenticate_confirm_reset_password_key_not_found -> errorView.showToast(R.string.authenticate_confirm_reset_password_key_not_found)
            HttpErrorType.authenticate_account_not_accept_terms_agreement -> errorView.showToast(R.string.authenticate_account_not_accept_terms_agreement)
            HttpErrorType.authenticate_reset_password_email_not_confirmed -> errorView.showToast(R.string.authenticate_reset_password_email_not_confirmed)
            HttpErrorType.authenticate_reset_password_email_not_found -> errorView.showToast(R.string.authenticate_email_not_found)
            // Safe cast: when the view is not a ForgotPasswordView, nothing is shown at all.
            HttpErrorType.authenticate_reset_password_already_sent -> (errorView as? ForgotPasswordView)?.passwordResetAlreadySent()
            HttpErrorType.authenticate_password_pattern_not_valid -> errorView.showToast(R.string.authenticate_password_pattern_not_valid)
            HttpErrorType.authenticate_invalid_username_or_password -> errorView.showToast(R.string.authenticate_invalid_username_or_password)
            HttpErrorType.authenticate_reset_password_facebook_invalid -> errorView.showToast(R.string.authenticate_reset_password_facebook_invalid)
            HttpErrorType.authenticate_email_already_confirmed -> errorView.showToast(R.string.authenticate_email_already_confirmed)
            HttpErrorType.player_not_available -> errorView.showToast(R.string.player_not_available)
            HttpErrorType.user_add_friend_it_self -> errorView.showToast(R.string.user_add_friend_it_self)
            HttpErrorType.user_delete_friend_it_self -> errorView.showToast(R.string.user_delete_friend_it_self)
            HttpErrorType.challenge_coin_amount_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_currency_is_not_valid -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_currency_symbol_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_max_people_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_group_name_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_private_or_public_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_opponent_id_must_be_not_empty -> errorView.showToast(R.string.challenge_coin_amount_must_be_not_empty)
            HttpErrorType.challenge_coin_amount_reach_out_limit -> errorView.showToast(R.string.challenge_coin_amount_reach_out_limit)
            HttpErrorType.challenge_lineup_not_found -> errorView.showToast(R.string.challenge_lineup_not_found)
            HttpErrorType.booster_card_not_found -> errorView.showToast(R.string.booster_card_not_found)
            HttpErrorType.challenge_mode_must_be_valid -> errorView.showToast(R.string.challenge_mode_must_be_valid)
            HttpErrorType.challenge_raise_must_be_not_friendly -> errorView.showToast(R.string.challenge_raise_must_be_not_friendly)
            HttpErrorType.authenticate_email_confirmation_already_sent -> errorView.showToast(R.string.app_popup_confirm_email_already_sent_content)
            // Shows the message text from the parsed body itself, not a string resource.
            HttpErrorType.connect_timeout -> errorView.showToast(errorBody.message)
            else -> {
                // Codes not listed above are logged with their message and then handled by HTTP
                // status, the same as a body with no code.
                Logger.e("error - code: ${errorBody.errorCode} , message : ${errorBody.message}")
                handleStatusCode()
            }
        }
    }

    /**
     * Picks a message from the status code that BaseErrorHandler reads from the exception. A null
     * status is treated as no network response.
     */
    private fun handleStatusCode() {
        val statusCodeOfException = statusCode
        statusCodeOfException?.let {
            when {
                // The test is strictly greater than 500. A 503 gets the server-unavailable text,
                // while a 500 itself falls to the unknown-error branch. Both show the numeric code
                // along with the text.
                it > HttpErrorCode.ERROR_500.value.toInt() -> errorView.showToastWithErrorCode(
                    R.string.app_error_server_unavailable,
                    it
                )
                it == HttpErrorCode.ERROR_401.value.toInt() -> {
                    // 401 shows no toast
                }
                else -> errorView.showToastWithErrorCode(
                    R.string.app_error_unknow,
                    it
                )
            }
        } ?: run {
            // Reached only when statusCode is null.
            errorView.showToast(R.string.app_error_no_network_connection)
        }
    }
}
