/*
 * Where an invite is sent from: discover, friends or search.
 */
package io.tordazo.data.enums

enum class SendInviteType {
    DISCOVER,
    FRIEND,
    SEARCH
}
