/*
 * Holds one challenge history entry with stake, currency, team and jersey. type stays a raw
 * String, and the default Jersey() reports itself as empty.
 */
package io.tordazo.data.dto.setting

import io.tordazo.data.dto.register.Jersey
import io.tordazo.utils.model.Currency
import java.util.Date

class ChallengeHistoryDetail(
    val id: Long = 0,
    val challengeId: Long = 0,
    val userId: String = "",
    val pot: Int = 0,
    val currency: Currency,
    val currencySymbol: String,
    val teamName: String = "",
    val createdDate: Date? = null,
    val jersey: Jersey = Jersey(),
    val type: String = "",
)
