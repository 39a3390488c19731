/*
 * Each constant carries a field,direction sort string; POINTS sorts by score descending.
 */
package io.tordazo.data.dto.myteam

enum class PlayerSortType(val value: String){
    POINTS("score,desc"),
    NAME("knownName,asc"),
    TIME("timeOnField,desc")
}
