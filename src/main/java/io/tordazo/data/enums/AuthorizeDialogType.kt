/*
 * Names the dialogs shown during sign-in, verification and consent steps.
 */
package io.tordazo.data.enums

enum class AuthorizeDialogType {
    SIGN_IN_CONFIRM,
    SIGN_IN_FORGOT_PWD,
    SIGN_IN_CHECK_EMAIL,
    SIGN_IN_ACTIVE,
    ACCEPT_TERM_CONDITION,
    ACCEPT_SHARE_FB_EMAIL_PERMISSION,
    MOBILE_VERIFICATION
}
