/*
 * Runs a suspend Retrofit call and reduces its outcome to the response body or a NetworkError,
 * then turns server error codes into toasts or dialogs. processCall reads connectivity once and
 * hands off to processCallApi, which returns early when offline. Otherwise it invokes the call and
 * returns the body on success, or builds a NetworkError chosen by HTTP status. Statuses 401 and
 * 403 also start a token-expiry check or a logout. handleError works separately on a
 * Result.DataError, matching its errorCode against HttpErrorType constants and showing a message
 * through the current fragment manager. Because the return type is Any?, callers must check what
 * they got back.
 */
package io.tordazo.network

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.Result
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.handler.Logout
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.GeneralMessageDialogs
import io.tordazo.utils.HyperLogUtil
import io.tordazo.utils.NetworkConnectivity
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.model.HttpErrorType
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no fields of its own; a fresh Gson instance is created for each error body that gets
 * parsed.
 */
object NetworkUtils {

    /**
     * Connectivity is sampled once before the request; a connection dropped during the call shows
     * up later as an IOException, not as the offline branch.
     */
    suspend fun processCall(responseCall: suspend () -> Response<*>, networkConnectivity: NetworkConnectivity): Any? {
        return processCallApi(responseCall, networkConnectivity.isConnected())
    }

    /**
     * Returns the body, which may be null on a 2xx, or a NetworkError. It can also return null
     * when an unmapped error status comes with no error body. Only IOException is caught here; any
     * other exception thrown by responseCall reaches the caller.
     */
    suspend fun processCallApi(responseCall: suspend () -> Response<*>, isNetworkConnected: Boolean): Any? {
        // When offline, no request is made at all. The result uses code 599 with network_error,
        // the same number the connect-timeout branch uses with a different type, so the type, not
        // the code, tells the two apart.
        if (!isNetworkConnected) {
            HyperLogUtil.logError(HttpErrorType.network_error)
            return NetworkError(599, "", HttpErrorType.network_error)
        }
        try {

            // The lambda is invoked here, so the request runs inside the try and transport
            // failures land in the IOException handler below.
            val response = responseCall.invoke()
            val errorCode = response.code()

            // isSuccessful covers statuses 200 to 299. A 204 reply yields a null body, which is
            // returned as is.
            return if (response.isSuccessful) {
                response.body()
            } else {
                when {
                    // The 401 broadcast is sent only when the application tracks a top activity.
                    // If topActivity is null nothing is broadcast, but the unauthorize_error
                    // result is still returned.
                    errorCode == 401 -> {
                        TordaZoApplication.instance?.topActivity?.let {
                            BroadcastManager.checkTokenExpireStatus(
                                it
                            )
                        }
                        NetworkError(
                            errorCode,
                            "",
                            HttpErrorType.unauthorize_error
                        )
                    }
                    // Logout runs before the error is returned. Both 401 and 403 map to
                    // unauthorize_error, which handleError deliberately ignores, so the user gets
                    // no extra message on top of these side effects.
                    errorCode == 403 -> {
                        Logout().execute(false)
                        NetworkError(
                            errorCode,
                            "",
                            HttpErrorType.unauthorize_error
                        )
                    }
                    // Statuses 500, 502 and 599 get a fixed type and an empty message, and their
                    // error body is never read or logged.
                    errorCode == 500 -> {
                        NetworkError(
                            errorCode,
                            "",
                            HttpErrorType.internal_server_error
                        )
                    }
                    errorCode == 502 -> {
                        NetworkError(
                            errorCode,
                            "",
                            HttpErrorType.bad_gateway
                        )
                    }
                    errorCode == 599 -> {
                        NetworkError(
                            errorCode,
                            "",
                            HttpErrorType.connect_timeout
                        )
                    }
                    else -> {
                        // Every other status, for example 400 or 404, goes through the error body.
                        // If errorBody() is null, let yields null, so processCallApi returns null
                        // rather than a NetworkError.
                        response.errorBody()?.let {
                            // Yields text only for a JSON content type. A 404 sent as text/html
                            // gives an empty string here and ends in NetworkError.empty.
                            val resp = fetchErrorBody(it)
                            if (resp.isNotEmpty()) {
                                try {
                                    // Gson fills the object from the JSON fields alone; the HTTP
                                    // status in errorCode is not copied in. Whatever code the
                                    // result carries comes from the server's payload. Malformed
                                    // JSON throws and is handled below.
                                    val error = Gson().fromJson<NetworkError>(resp, NetworkError::class.java)
                                    HyperLogUtil.logError(resp)
                                    error
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Uses the same "connect.timeout" log prefix as the
                                    // IOException path, so the two cases cannot be told apart in
                                    // the log by prefix.
                                    HyperLogUtil.logError("connect.timeout " + e.localizedMessage)
                                    // Malformed JSON keeps the raw body text as the second
                                    // argument, with the real HTTP status and no error type.
                                    NetworkError(
                                        errorCode,
                                        resp,
                                        ""
                                    )
                                }
                            } else NetworkError.empty
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Any transport failure, such as a timeout or a refused connection, collapses to
            // NetworkError.empty, so the caller cannot see a status code for it.
            e.printStackTrace()
            HyperLogUtil.logError("connect.timeout " + e.localizedMessage)
            return NetworkError.empty
        }
    }

    /**
     * ResponseBody.string() reads the whole body into memory and closes it, so the body can be
     * consumed only once. A second read of the same response would fail. A read error is swallowed
     * and treated like a non-JSON body.
     */
    private fun fetchErrorBody(responseBody: ResponseBody): String {
        return if (jsonMimeType(responseBody)) {
            try {
                responseBody.string()
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        } else ""
    }

    /**
     * Matches on the media subtype case-insensitively. "application/json; charset=utf-8" has
     * subtype "json" and passes, while "application/problem+json" has subtype "problem+json" and
     * fails, as do "text/plain" and a missing Content-Type.
     */
    private fun jsonMimeType(responseBody: ResponseBody): Boolean {
        return responseBody.contentType() != null && responseBody.contentType()!!.subtype()
            ?.equals("json", true) == true

    }

    /**
     * The errorCode is logged whenever it is non-null, even if nothing is shown afterwards. The
     * when branches are tested top to bottom with ==, and the first match wins. An errorCode that
     * matches no constant, including null, falls through to the else toast.
     */
    fun handleError(context: Context, error: Result.DataError<*>) {
        if (error.errorCode != null) {
            HyperLogUtil.logError(error.errorCode)
        }
        // If no current fragment manager is available, nothing is shown at all, even for branches
        // that only toast and never use the manager.
        val fragmentManager = Utils.currentFragmentManager
        fragmentManager?.let { fmManagre ->
            when {
                error.errorCode == HttpErrorType.line_up_is_in_live -> {
                    showToast(context, R.string.app_popup_challenge_create_lineup_invalid_content)
                }
                error.errorCode == HttpErrorType.lineup_and_formation_inconsistent -> {
                    showToast(context, R.string.lineup_and_formation_inconsistent)
                }
                error.errorCode == HttpErrorType.lineup_contains_duplicate_players -> {
                    showToast(context, R.string.lineup_contains_duplicate_players)
                }
                error.errorCode == HttpErrorType.lineup_not_found -> {
                    showToast(context, R.string.lineup_not_found)
                }
                // This code is shown as a dialog with the oops title instead of a toast.
                error.errorCode == HttpErrorType.authenticate_email_already_existed -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.authenticate_email_already_existed
                    )
                }
                // Both email-validity codes show the same not-supported message.
                error.errorCode == HttpErrorType.authenticate_email_not_support ||
                        error.errorCode == HttpErrorType.authenticate_email_is_not_valid -> {
                    showToast(context, R.string.authenticate_email_not_support)
                }
                error.errorCode == HttpErrorType.authenticate_email_not_confirmed -> {
                    showToast(context, R.string.authenticate_email_not_confirmed)
                }
                error.errorCode == HttpErrorType.authenticate_account_terms_agreement -> {
                    showToast(context, R.string.authenticate_account_terms_agreement)
                }
                error.errorCode == HttpErrorType.authenticate_facebook_token_is_invalid -> {
                    showToast(context, R.string.authenticate_facebook_token_is_invalid)
                }
                error.errorCode == HttpErrorType.authenticate_confirm_reset_password_key_not_found -> {
                    showToast(context, R.string.authenticate_confirm_reset_password_key_not_found)
                }
                error.errorCode == HttpErrorType.purchase_has_been_proccessed -> {
                    showToast(context, R.string.purchase_has_been_proccessed)
                }
                error.errorCode == HttpErrorType.purchase_can_not_get -> {
                    showToast(context, R.string.purchase_can_not_get)
                }
                error.errorCode == HttpErrorType.purchase_order_id_is_not_same -> {
                    showToast(context, R.string.purchase_order_id_is_not_same)
                }
                error.errorCode == HttpErrorType.authenticate_account_not_accept_terms_agreement -> {
                    showToast(context, R.string.authenticate_account_not_accept_terms_agreement)
                }
                error.errorCode == HttpErrorType.authenticate_reset_password_email_not_confirmed -> {
                    showToast(context, R.string.authenticate_reset_password_email_not_confirmed)
                }
                error.errorCode == HttpErrorType.authenticate_reset_password_email_not_found -> {
                    showToast(context, R.string.authenticate_email_not_found)
                }
                error.errorCode == HttpErrorType.authenticate_password_pattern_not_valid -> {
                    showToast(context, R.string.authenticate_password_pattern_not_valid)
                }
                error.errorCode == HttpErrorType.authenticate_invalid_username_or_password -> {
                    showToast(context, R.string.authenticate_invalid_username_or_password)
                }
                error.errorCode == HttpErrorType.authenticate_reset_password_facebook_invalid -> {
                    showToast(context, R.string.authenticate_reset_password_facebook_invalid)
                }
                error.errorCode == HttpErrorType.authenticate_email_already_confirmed -> {
                    showToast(context, R.string.authenticate_email_already_confirmed)
                }
                error.errorCode == HttpErrorType.authenticate_existed_social_account -> {
                    showToast(context, R.string.authenticate_existed_social_account)
                }
                error.errorCode == HttpErrorType.player_not_available -> {
                    showToast(context, R.string.player_not_available)
                }
                error.errorCode == HttpErrorType.user_add_friend_it_self -> {
                    showToast(context, R.string.user_add_friend_it_self)
                }
                error.errorCode == HttpErrorType.user_delete_friend_it_self -> {
                    showToast(context, R.string.user_delete_friend_it_self)
                }
                error.errorCode == HttpErrorType.user_team_name_exist -> {
                    showToast(context, R.string.user_team_name_exist)
                }
                error.errorCode == HttpErrorType.user_team_exist -> {
                    showToast(context, R.string.user_team_exist)
                }
                // This code and the six challenge codes after it, through
                // challenge_opponent_id_must_be_not_empty, all show the coin-amount message
                // resource.
                error.errorCode == HttpErrorType.challenge_coin_amount_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_currency_is_not_valid -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_currency_symbol_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_max_people_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_group_name_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_private_or_public_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_opponent_id_must_be_not_empty -> {
                    showToast(context, R.string.challenge_coin_amount_must_be_not_empty)
                }
                error.errorCode == HttpErrorType.challenge_coin_amount_reach_out_limit -> {
                    showToast(context, R.string.challenge_coin_amount_reach_out_limit)
                }
                error.errorCode == HttpErrorType.challenge_lineup_not_found -> {
                    showToast(context, R.string.challenge_lineup_not_found)
                }
                error.errorCode == HttpErrorType.booster_card_not_found -> {
                    showToast(context, R.string.booster_card_not_found)
                }
                // These three lineup states share the message used for line_up_is_in_live above.
                error.errorCode == HttpErrorType.no_team_or_line_up ||
                        error.errorCode == HttpErrorType.line_up_expired ||
                        error.errorCode == HttpErrorType.line_up_is_not_ready -> {
                    showToast(context, R.string.app_popup_challenge_create_lineup_invalid_content)
                }
                error.errorCode == HttpErrorType.challenge_friendly_total_reached_out -> {
                    // The dialog is built from both the context and the fragment manager captured
                    // above.
                    Utils.showChallengeReachedOutDialog(context, fmManagre)
                }
                error.errorCode == HttpErrorType.challenge_mode_must_be_valid -> {
                    showToast(context, R.string.challenge_mode_must_be_valid)
                }
                error.errorCode == HttpErrorType.challenge_raise_must_be_not_friendly -> {
                    showToast(context, R.string.challenge_raise_must_be_not_friendly)
                }
                error.errorCode == HttpErrorType.challenge_pending_raise_exist -> {
                    showToast(context, R.string.challenge_raise_must_be_in_values)
                }
                error.errorCode == HttpErrorType.authenticate_email_confirmation_already_sent -> {
                    showToast(context, R.string.app_popup_confirm_email_already_sent_content)
                }
                // Shows the same message as the else fallback at the end of this when.
                error.errorCode == HttpErrorType.send_task_failed -> {
                    showToast(context, R.string.authenticate_create_token_failed)
                }
                error.errorCode == HttpErrorType.daily_withdraw_reach_out_imit -> {
                    // showMsgWithdrawError takes title, content and button resources first and the
                    // fragment manager last. That is the reverse of showErrorMessage, which takes
                    // the manager first.
                    GeneralMessageDialogs.showMsgWithdrawError(
                        R.string.app_withdraw_exceed_daily_limit_prompt_title,
                        R.string.app_withdraw_exceed_daily_limit_prompt_content,
                        R.string.app_okay_button_title,
                        fmManagre
                    )
                }
                error.errorCode == HttpErrorType.validation_failed -> {
                    GeneralMessageDialogs.showMsgWithdrawError(
                        R.string.app_withdraw_error_prompt_title,
                        R.string.app_withdraw_error_bank_account_prompt_content,
                        R.string.app_okay_button_title,
                        fmManagre
                    )
                }
                error.errorCode == HttpErrorType.withdraw_general_error -> {
                    GeneralMessageDialogs.showMsgWithdrawError(
                        R.string.app_withdraw_error_prompt_title,
                        R.string.app_withdraw_error_general_prompt_content,
                        R.string.app_okay_button_title,
                        fmManagre
                    )
                }

                // Nothing is shown here because processCallApi already ran the 401 broadcast or
                // the 403 logout for these errors.
                error.errorCode == HttpErrorType.unauthorize_error -> {
                    // already handle
                }
                error.errorCode == HttpErrorType.challenge_participant_not_found -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.challenge_participant_not_found
                    )
                }
                // Reuses the participant-not-found message, so the user sees the same dialog for
                // both codes.
                error.errorCode == HttpErrorType.challenge_user_not_related -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.challenge_participant_not_found
                    )
                }
                error.errorCode == HttpErrorType.challenge_must_be_active_or_accepted -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.challenge_must_be_active_or_accepted
                    )
                }
                error.errorCode == HttpErrorType.challenge_friendly_invalid_currency -> {
                    showToast(context, R.string.challenge_friendly_invalid_currency)
                }
                error.errorCode == HttpErrorType.purchase_has_not_completed -> {
                    showToast(context, R.string.purchase_has_not_completed)
                }
                // Both KYC states, processing and processed, show the same submitted-info dialog.
                error.errorCode == HttpErrorType.kyc_is_processing -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.app_kyc_submitted_info_title
                    )
                }
                error.errorCode == HttpErrorType.kyc_is_processed -> {
                    GeneralMessageDialogs.showErrorMessage(
                        fmManagre,
                        R.string.app_popup_oops_title,
                        R.string.app_kyc_submitted_info_title
                    )
                }
                error.errorCode == HttpErrorType.minimum_amount_is_5000_coins -> {
                    // The resource string is the format pattern, and the amount is fixed text, not
                    // taken from the server response. The currency symbol is prefixed to "5,000".
                    val msg = String.format(context.resources.getString(R.string.app_deposit_invalid_min_amount_title), Currency.INR.symbol+"5,000")
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
                }
                error.errorCode == HttpErrorType.maximum_amount_is_100000000_coins -> {
                    // "10,00,00,000" is 100,000,000 written with Indian digit grouping, which
                    // matches the limit in the constant's name.
                    val msg = String.format(context.resources.getString(R.string.app_deposit_invalid_max_amount_title), Currency.INR.symbol+"10,00,00,000")
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
                }
                error.errorCode == HttpErrorType.order_price_changed -> {
                    // Uses its own title resource instead of the generic oops title.
                    GeneralMessageDialogs.showErrorMessage(fmManagre,R.string.app_topup_price_changed_prompt_title,R.string.app_topup_price_changed_prompt_content)
                }
                error.errorCode == HttpErrorType.processing_withdraw_existed -> {
                    // Passes both the context and the manager so the helper can build its own
                    // content.
                    GeneralMessageDialogs.showWithdrawalProcessing(context, fmManagre)
                }
                error.errorCode == HttpErrorType.authenticate_otp_already_sent -> {
                    showToast(context, R.string.authenticate_otp_already_sent)
                }
                // Both bonus-related codes show the same invalid-bonus message.
                error.errorCode == HttpErrorType.invalid_bonus_used -> {
                    showToast(context, R.string.app_challenge_invalid_bonus_used_prompt_content)
                }
                error.errorCode == HttpErrorType.bonus_used_amount_reach_out_limit -> {
                    showToast(context, R.string.app_challenge_invalid_bonus_used_prompt_content)
                }
                else -> {
                    // Catches every code not listed above, including null and codes added to
                    // HttpErrorType later, with a generic failure message.
                    showToast(context, R.string.authenticate_create_token_failed)
                }
            }
        }

    }

    /**
     * Resolves the string resource through the given context and shows a short toast. Toast needs
     * a thread with a Looper, so callers must reach handleError from such a thread, normally the
     * main thread.
     */
    private fun showToast(context: Context, msgRes: Int) {
        Toast.makeText(context, context.resources.getString(msgRes), Toast.LENGTH_SHORT).show()
    }
}
