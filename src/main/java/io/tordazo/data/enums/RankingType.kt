/*
 * Time windows for rankings: this week, last week or all time.
 */
package io.tordazo.data.enums

enum class RankingType {
    THIS_WEEK, LAST_WEEK, ALL_TIME
}
