/*
 * Payout options for a bet. Each ties a numeric value to string resources for its title and short
 * percentage label, and to an analytics event name.
 */
package io.tordazo.data.enums

import androidx.annotation.StringRes
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager

enum class PayoutMethod(
    val value: Double,
    @StringRes val displayName: Int,
    @StringRes val displayPercentValue: Int,
    val eventName: String
) {
    /**
     * Each value matches the first figure in its constant's name: 1.0 for 100_0_0, 0.7 for
     * 70_20_10 and 0.5 for 50_30_20.
     */
    SEPARATED_POT_100_0_0(
        1.0,
        R.string.app_payout_winner_take_all_title,
        R.string.bet_100_short,
        AnalyticsManager.PARAM_VALUE_PAYOUT_TYPE_WINNER_TAKE_ALL
    ),
    /**
     * This option, like the next one, uses the same short string for both its title and its
     * percentage label.
     */
    SEPARATED_POT_70_20_10(
        0.7,
        R.string.bet_70_20_10_short,
        R.string.bet_70_20_10_short,
        AnalyticsManager.PARAM_VALUE_PAYOUT_TYPE_70_20_10
    ),
    SEPARATED_POT_50_30_20(
        0.5,
        R.string.bet_50_30_20_short,
        R.string.bet_50_30_20_short,
        AnalyticsManager.PARAM_VALUE_PAYOUT_TYPE_50_30_20
    )
}
