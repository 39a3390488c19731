/*
 * Names the two kinds of payment: deposit and withdraw.
 */
package io.tordazo.utils.model

enum class PaymentMethod { DEPOSIT, WITHDRAW }
