/*
 * Defines the error categories a caller can be tagged with, together with a catalogue of dotted
 * message keys, kept as plain string properties of the companion object. The enum constants and
 * the string keys are independent: fromString matches only against constant names and never reads
 * the keys. Unknown or unmatched codes collapse to DEFAULT, so callers always get a non-null type
 * back.
 */
package io.tordazo.utils.model

/**
 * DEFAULT is the catch-all returned by fromString. values() yields constants in this declaration
 * order, but names are unique, so reordering or adding constants changes no match result.
 */
enum class HttpErrorType {
    EMAIL_NOT_CONFIRMED, NO_TEAM_OR_LINE_UP, LINE_EXPIRED, EMAIL_ALREADY_IN_USE, TEAM_ALREADY_EXIST, NOT_ENOUGH_MONEY,
    EMAIL_NOT_SUPPORTED, PROMO_CODE_USAGE_LIMIT_EXCEEDED, FACEBOOK_EMAIL_NOT_FOUND, NO_USER_FOR_FACEBOOK_FOUND,
    DUPLICATE_LINE_UP, BET_EXPIRED, REGISTRATION_IP_NOT_FROM_REGISTRATION_COUNTRY, UNSUPPORTED_PAYED_MARKET,
    PURCHASE_ALREADY_HAS_BEEN_PROCESSED, NO_ACTIVE_BET_FOR_LINE_UP, TERMS_AND_CONDITIONS_IS_NOT_ACCEPTED, PASSWORD_RESET_ALREADY_SENT,
    LINE_UP_IS_IN_LIVE, DEFAULT;

    /**
     * Each key is a val without const, so it is a read-only String property with a getter on the
     * companion. Kotlin callers read it as HttpErrorType.name, and Java callers go through
     * HttpErrorType.Companion.
     */
    companion object {

        /**
         * Keys are grouped by prefix, but this first one is "no.team.or.lineup" while the rest of
         * the group start with "lineup." or contain it later, so a prefix test on "lineup." would
         * miss it.
         */
        val no_team_or_line_up = "no.team.or.lineup"
        val line_up_is_in_live = "lineup.is.in.live"
        val line_up_expired = "lineup.expired"
        val line_up_is_not_ready = "lineup.is.not.ready"
        val lineup_not_found = "lineup.not.found"
        val booster_card_lineup_has_no_active_challenge = "booster.card.lineup.has.no.active.challenge"
        val lineup_and_formation_inconsistent = "lineup.and.formation.inconsistent"
        val lineup_contains_duplicate_players = "lineup.contains.duplicate.players"

        /**
         * Only the string value matters to anyone comparing keys. Renaming a property leaves its
         * text unchanged, and editing the text changes the key itself.
         */
        val purchase_has_been_proccessed = "purchase.has.been.proccessed"
        val purchase_can_not_get = "purchase.can.not.get"
        val purchase_order_id_is_not_same = "purchase.order.id.is.not.same"


        val authenticate_account_terms_agreement = "authenticate.account.terms.agreement"
        val authenticate_account_not_accept_terms_agreement = "authenticate.account.not.accept.terms.agreement"
        val authenticate_email_not_support = "authenticate.email.not.support"
        val authenticate_email_is_not_valid = "authenticate.email.is.not.valid"
        val authenticate_email_already_existed = "authenticate.email.already.existed"
        val authenticate_email_not_confirmed = "authenticate.email.not.confirmed"
        val authenticate_existed_social_account = "authenticate.existed.social.account"
        val authenticate_reset_password_email_not_confirmed = "authenticate.reset.password.email.not.confirmed"
        val authenticate_reset_password_email_not_found = "authenticate.reset.password.email.not.found"
        val authenticate_reset_password_already_sent = "authenticate.reset.password.already.sent"
        val authenticate_password_pattern_not_valid = "authenticate.password.pattern.not.valid"
        val authenticate_facebook_token_is_invalid = "authenticate.facebook.token.is.invalid"
        val authenticate_invalid_username_or_password = "authenticate.invalid.username.or.password"
        val authenticate_confirm_reset_password_key_not_found = "authenticate.confirm.reset.password.key.not.found"
        val authenticate_facebook_user_not_provide_email = "authenticate.facebook.user.not.provide.email"
        val authenticate_reset_password_facebook_invalid = "authenticate.reset.password.facebook.invalid"
        val authenticate_email_already_confirmed = "authenticate.email.already.confirmed"

        val player_not_available = "player.not.available"

        val user_add_friend_it_self = "user.add.friend.it.self"
        val user_delete_friend_it_self = "user.delete.friend.it.self"
        val user_team_name_exist = "user.team.name.exist"
        val user_team_exist = "user.team.exist"
        /**
         * The property is named for balance, but its value sits under the "user." prefix, so a
         * search by value prefix groups it with the user keys.
         */
        val balance_not_enough_money = "user.balance.not.enough.money"

        val challenge_coin_amount_must_be_not_empty = "challenge.coin.amount.must.be.not.empty"
        val challenge_currency_is_not_valid = "challenge.currency.is.not.valid"
        val challenge_currency_symbol_must_be_not_empty = "challenge.currency.symbol.must.be.not.empty"
        val challenge_max_people_must_be_not_empty = "challenge.max.people.must.be.not.empty"
        val challenge_group_name_must_be_not_empty = "challenge.group.name.must.be.not.empty"
        val challenge_private_or_public_must_be_not_empty = "challenge.private.or.public.must.be.not.empty"
        val challenge_opponent_id_must_be_not_empty = "challenge.opponent.id.must.be.not.empty"
        val challenge_coin_amount_reach_out_limit = "challenge.coin.amount.reach.out.limit"
        val challenge_pending_raise_exist = "challenge.pending.raise.exist"
        val challenge_lineup_not_found = "challenge.lineup.not.found"
        val booster_card_not_found = "booster.card.not.found"
        val challenge_mode_must_be_valid = "challenge.mode.must.be.valid"
        val challenge_raise_must_be_not_friendly = "challenge.raise.must.be.not.friendly"
        val challenge_friendly_total_reached_out = "challenge.friendly.total.reached.out"

        val authenticate_email_confirmation_already_sent = "authenticate.email.confirmation.already.sent"

        val user_name_can_update_once = "user.name.can.update.once"
        val user_team_name_changed_recently = "user.team.name.changed.recently"
        val shop_buy_card_price_changed = "shop.buy.card.price.changed"

        val internal_server_error = "internal.server.error"

        val connect_timeout = "connect.timeout"
        val network_error = "network.error"
        val bad_gateway = "bad.gateway"
        val send_task_failed = "send.task.failed"
        val daily_withdraw_reach_out_imit = "daily.withdraw.reach.out.limit"

        /**
         * Unlike most keys here, this value and those at withdraw_general_error and
         * unauthorize_error use underscores rather than dots as separators.
         */
        val validation_failed = "validation_failed"

        val withdraw_general_error = "withdraw_general_error"

        val user_mobile_number_exist = "user.mobile.number.exist"
        val user_mobile_number_not_valid = "user.mobile.number.not.valid"

        val unauthorize_error = "unauthorize_error"

        val challenge_participant_already_joined = "challenge.participant.already.joined"
        val challenge_seat_is_full = "challenge.seat.is.full"
        val challenge_participant_not_found = "challenge.participant.not.found"
        val challenge_expired = "challenge.expired"
        val challenge_user_not_related = "challenge.user.not.related"
        val challenge_in_live_or_finished = "challenge.in.live.or.finished"
        val challenge_must_be_active_or_accepted = "challenge.must.be.active.or.accepted"
        val challenge_finished = "challenge.finished"
        val challenge_in_review = "challenge.in.review"
        val challenge_friendly_invalid_currency = "challenge.friendly.invalid.currency"
        val challenge_pending_raise_not_found = "challenge.pending.raise.not.found"

        val purchase_has_not_completed = "purchase.has.not.completed"

        val kyc_is_processing = "kyc.is.processing"
        val kyc_is_processed = "kyc.is.processed"

        /**
         * The amounts appear only inside the key text. Nothing in this file checks or enforces any
         * limit.
         */
        val minimum_amount_is_5000_coins = "minimum.amount.is.5000.coins"
        val maximum_amount_is_100000000_coins = "maximum.amount.is.100000000.coins"
        val order_price_changed = "order.price.changed"

        val processing_withdraw_existed = "processing.withdraw.existed"

        val authenticate_invalid_otp = "authenticate.invalid.otp"
        val authenticate_otp_already_sent = "authenticate.otp.already.sent"

        val kyc_basic_info_required = "kyc.basic.info.required"

        val invalid_bonus_used = "invalid.bonus.used"
        val bonus_used_amount_reach_out_limit = "bonus.used.amount.reach.out.limit"


        /**
         * Scans values() in order and compares each constant's name with code by exact,
         * case-sensitive equality, stopping at the first hit. For example, "BET_EXPIRED" gives
         * BET_EXPIRED, while "bet_expired", "lineup.expired", or "" all give DEFAULT. Companion
         * keys never match because they are not constant names. Each call allocates a fresh
         * values() array.
         */
        fun fromString(code: String): HttpErrorType {
            var matchedType: HttpErrorType? = null
            for (item in values()) {
                if (item.name == code) {
                    matchedType = item
                    break
                }
            }
            // A null here means no name matched, so the elvis operator substitutes DEFAULT and the
            // method never returns null.
            return matchedType ?: DEFAULT
        }
    }
}
