/*
 * Builds a ChatUserBundle holding a chat id, a participant list and a group name, for a chat with
 * one opponent or a chat around a challenge. Each constructor sets exactly one of opponent or
 * challenge, and createId and createUsers branch on which one is present. Two-person chats get an
 * id made from both user ids, ordered by hash sum so both sides get the same id. Group challenges
 * use the challenge id. The current user is read lazily from localStorage on first use.
 */
package io.tordazo.data.dto.message

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.dashboard.Challenge
import io.tordazo.data.dto.dashboard.ChallengeType
import io.tordazo.network.BaseConverter
import io.tordazo.network.model.user.User
import io.tordazo.utils.Utils

class ChatBundleConverter : BaseConverter<ChatUserBundle> {

    private val opponent: Opponent?
    private val challenge: Challenge?
    lateinit var localStorage: LocalStorage

    private val myUser: User by lazy { localStorage.user }

    private val groupName: String?
        get() = challenge?.groupName

    /**
     * Throws when there is no challenge; it is only read on challenge paths.
     */
    private val challengeType: ChallengeType
        get() {
            return challenge?.challengeType
                ?: throw IllegalStateException("Bet should not be null")
        }

    constructor(opponent: Opponent, localStorage: LocalStorage) {
        this.opponent = opponent
        this.challenge = null
        this.localStorage = localStorage
    }

    /**
     * A null challenge is accepted here but makes convert throw the unexpected-state error.
     */
    constructor(challenge: Challenge?, localStorage: LocalStorage) {
        this.challenge = challenge
        this.opponent = null
        this.localStorage = localStorage
    }

    override fun convert(): ChatUserBundle {
        return ChatUserBundle(
            createId(),
            createUsers(),
            groupName
        )
    }

    @Suppress("UNREACHABLE_CODE")
    private fun createUsers(): MutableList<ChatUser> {
        return when {
            opponent != null -> mutableListOf<ChatUser>().apply {
                add(ChatUser(opponent))
                add(ChatUser(myUser))
            }
            challenge != null -> createUsersFromBet(challenge)
            else -> throw IllegalStateException(UNEXPECTED_STATE)
        }
    }

    @Suppress("UNREACHABLE_CODE")
    private fun createId(): String {
        return when {
            opponent != null -> createChatId(myUser.id, opponent.userId)
            challenge != null -> if (challengeType == ChallengeType.GROUP) {
                challenge.id.toString()
            } else {
                createChatId(myUser.id, getOpponentInfo(challenge.opponents).userId)
            }
            else -> throw IllegalStateException(UNEXPECTED_STATE)
        }
    }

    private fun createUsersFromBet(challenge: Challenge): MutableList<ChatUser> {
        // A group chat takes only accepted opponents other than the current user, then appends the
        // current user once; with opponents A (accepted), B (not accepted) and me, the result is
        // [A, me].
        return if (challengeType == ChallengeType.GROUP) {
            challenge.opponents
                .filter { it.isAccepted }
                .filter { it.userId != myUser.id }
                .map { ChatUser(it) }
                .toMutableList()
                .apply {
                    add(ChatUser(localStorage.user))
                }
        } else {
            mutableListOf<ChatUser>().apply {
                val opponentInfo = getOpponentInfo(challenge.opponents)
                add(ChatUser(opponentInfo))
                add(ChatUser(localStorage.user))
            }
        }
    }

    private fun createChatId(myId: String, opponentId: String): String {
        // Comparing hash sums makes the order independent of the caller: ids x and y give the same
        // string whichever one is myId.
        return if (Utils.generateHashSum(myId) < Utils.generateHashSum(opponentId)) {
            "$myId&$opponentId"
        } else {
            "$opponentId&$myId"
        }
    }

    private fun getOpponentInfo(opponents: List<Opponent>): Opponent {
        // Picks the first opponent who is not the current user; if every entry is the current
        // user, falls back to the first entry. An empty list throws.
        return opponents.filter { myUser.id != it.userId }
            .ifEmpty { listOf(opponents[DEFAULT_OPPONENT_INDEX]) }[DEFAULT_OPPONENT_INDEX]
    }

    companion object {
        private const val DEFAULT_OPPONENT_INDEX = 0
        private const val UNEXPECTED_STATE = "Unexpected state"
    }
}
