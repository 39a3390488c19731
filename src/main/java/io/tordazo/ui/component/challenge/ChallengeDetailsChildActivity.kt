/*
 * Activity with no members of its own, marked as a Hilt entry point.
 */
package io.tordazo.ui.component.challenge

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeDetailsChildActivity : Hilt_ChallengeDetailsChildActivity()
