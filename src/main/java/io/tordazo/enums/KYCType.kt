/*
 * Enumerates the kinds of KYC item: email, mobile, basic info, PAN, bank.
 */
package io.tordazo.enums

enum class KYCType {
    EMAIL,
    MOBILE,
    BASIC_INFO,
    PAN,
    BANK
}
