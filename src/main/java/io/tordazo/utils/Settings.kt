/*
 * Holds mutable per-user counters, timestamps and flags, all with defaults; hasWelcomeBonus is the
 * only one that defaults to true.
 */
package io.tordazo.utils

import io.tordazo.network.model.account.BalanceCards

class Settings(
    var downloadUserDataTime: Long = 0,
    var userRangeChange: Int = 0,
    var resendOPTCount: Int = 0,
    var resendOPTTime: Long = 0,
    var alreadySentOTP: Boolean = false,
    var kycRetryTime: Long = 0,
    var hasWelcomeBonus: Boolean = true,
    var depositCount: Int = 0,
    var balanceCards: BalanceCards = BalanceCards()
) {}
