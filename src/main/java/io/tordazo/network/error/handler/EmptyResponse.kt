package io.tordazo.network.error.handler

import io.tordazo.network.model.achievement.ChallengeResults

/*
 Class for json with empty result
 */
class EmptyResponse : ChallengeResults(
    coin = null,
    inr = null
)
