/*
 * Enumerates the five status values an order can carry.
 */
package io.tordazo.enums

enum class OrderStatus {
    CREATED, WAITING, REFUNDED, PROCESSING, COMPLETED
}
