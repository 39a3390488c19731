/*
 * Wraps a single Long count under the property notificationAmount.
 */
package io.tordazo.data.dto.notification

class NotificationAmount(val notificationAmount: Long)
