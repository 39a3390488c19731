/*
 * Suspends until userService returns the current user info, then stores that result in
 * currentUserInfoStatus.
 */
package io.tordazo.ui.component.main

suspend fun TordaZoBaseViewModel.loadCurrentUserInfo() {
    currentUserInfoStatus.value = userService.getCurrentUserInfo()
}
