/*
 * Pairs two string resource ids, a title and a description, for the explanatory popups of the bet
 * screens. The companion's factory methods pick the pair from a payout method, a bet view type or
 * a challenge type.
 */
package io.tordazo.data.dto.dashboard

import io.tordazo.R
import io.tordazo.data.enums.BetViewType
import io.tordazo.data.enums.PayoutMethod

class BetQuestionModel(
    val title: Int,
    val description: Int
) {

    companion object {


        /**
         * The when has no else, so it must cover every PayoutMethod value, and a new value breaks
         * compilation here until it gets a branch. The title reuses the enum's displayName
         * resource id.
         */
        fun createPayoutQuestion(payOutMethod: PayoutMethod) : BetQuestionModel {

            return when(payOutMethod) {
                PayoutMethod.SEPARATED_POT_100_0_0 -> BetQuestionModel(
                    payOutMethod.displayName, R.string.app_popup_payout_winner_take_all_content)

                PayoutMethod.SEPARATED_POT_70_20_10 -> BetQuestionModel(
                    payOutMethod.displayName, R.string.app_popup_payout_70_20_10_content
                )

                PayoutMethod.SEPARATED_POT_50_30_20 -> BetQuestionModel(
                    payOutMethod.displayName, R.string.app_popup_payout_50_30_20_content
                )
            }

        }


        /**
         * A null betViewType, like any type other than the four random and group ones, falls
         * through to the head-to-head title and content.
         */
        fun createTypeQuestion(betViewType: BetViewType?): BetQuestionModel {

            return when (betViewType) {
                // Random challenges get their own title but reuse the head-to-head content text.
                BetViewType.CREATE_RANDOM, BetViewType.JOIN_RANDOM -> BetQuestionModel(
                    R.string.app_new_challenge_random_challenge_title,
                    R.string.app_popup_challenge_h2h_content
                )

                BetViewType.JOIN_GROUP, BetViewType.CREATE_GROUP -> BetQuestionModel(
                    R.string.app_popup_challenge_group_title,
                    R.string.app_popup_challenge_group_content
                )
                else -> BetQuestionModel(
                    R.string.app_popup_challenge_h2h_title,
                    R.string.app_popup_challenge_h2h_content
                )
            }

        }

        /**
         * Both branches share the raise title, and only the content differs: group challenges get
         * the raise content and every other type gets the how-to-raise text.
         */
        fun createHowWorksQuestion(challengeViewType: ChallengeType): BetQuestionModel {

            return when (challengeViewType) {
                ChallengeType.GROUP -> {
                    BetQuestionModel(
                        R.string.app_popup_challenge_raise_title,
                        R.string.app_popup_challenge_raise_content
                    )
                }
                else -> BetQuestionModel(
                    R.string.app_popup_challenge_raise_title,
                    R.string.app_popup_challenge_how_to_raise_content
                )
            }

        }
    }
}
