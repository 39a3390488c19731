/*
 * Declares the contract for loading AdMob rewards, which RewardService implements.
 */
package io.tordazo.service.purchase

import io.tordazo.data.Result
import io.tordazo.network.model.admob.AdMobReward

interface RewardServiceDataSource {
    suspend fun getAdmobReward(): Result<List<AdMobReward>>
}
