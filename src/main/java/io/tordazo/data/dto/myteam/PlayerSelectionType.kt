/*
 * Records whether all, some or none of the players are chosen.
 */
package io.tordazo.data.dto.myteam

enum class PlayerSelectionType{
    ALL, SOME, NONE
}
