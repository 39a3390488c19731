/*
 * Declares four view constants, New, Invites, Joined and All, in this order.
 */
package io.tordazo.ui.component.challenge

enum class ViewType {
    New,
    Invites,
    Joined,
    All,
}
