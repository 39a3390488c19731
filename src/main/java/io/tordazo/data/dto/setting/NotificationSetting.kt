/*
 * Holds one notification toggle, and isChecked is mutable so it can change in place.
 */
package io.tordazo.data.dto.setting

class NotificationSetting(val id: Int, val title: String?, val description: String, var isChecked: Boolean)
