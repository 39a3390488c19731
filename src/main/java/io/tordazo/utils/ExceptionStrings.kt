package io.tordazo.utils

/**
 * Fixed exception message texts in one place, so every caller throwing for a missing argument,
 * wrong construction path, missing view or wrong parent activity uses the same wording.
 */
object ExceptionStrings {
    const val ARGUMENTS_NOT_NULL = "Arguments should not be null"
    const val NEW_INSTANCE = "Should be instantiated via newInstance method"
    const val VIEW_ID = "View id is not found"
    const val DASHBOARD_DETAIL_PARENT = "Parent activity must implement DashboardCallbacks"
    const val TROPHY_ROOM_CALLBACKS_PARENT = "TordaZoActivity should be parent"
    const val AUTHORIZATION_PARENT = "AuthorizationActivity should be parent"
    const val PLAYER_TYPE_MISMATCH = "Player type does not match"
}
