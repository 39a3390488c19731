/*
 * Four status categories, separate from the nested PotentialChallenge.Status.
 */
package io.tordazo.data.enums

enum class Status {
    DISCOVER,
    FRIEND,
    RANDOM,
    GROUP
}
