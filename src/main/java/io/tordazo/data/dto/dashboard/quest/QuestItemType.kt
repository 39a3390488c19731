/*
 * Four kinds of quest entry, read from the non-null "itemType" key.
 */
package io.tordazo.data.dto.dashboard.quest

enum class QuestItemType {
    PROFILE,
    HEADER,
    ITEM,
    BOTTOM
}
