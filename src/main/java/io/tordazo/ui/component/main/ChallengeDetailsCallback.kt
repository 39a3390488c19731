/*
 * A private function object that accepts a Result of any type and ignores it.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result

private object ChallengeDetailsCallback : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
    }
}
