package io.tordazo.data.dto.myteam

/**
 * Query of the player picker. Each secondary constructor copies a filter with one setting
 * changed and the sort order given. A null value is left out of the request.
 */
class PlayerFilter(
    val playerType: PlayerType?,
    val isAvailable: Boolean?,
    var sortingType: PlayerSortType,
    val isSaved: Boolean? = null,
    val leagues: String? = null,
    val teams: String? = null
) {
    constructor(isAvailable: Boolean, filter: PlayerFilter, sortingType: PlayerSortType) :
        this(filter.playerType, isAvailable, sortingType, filter.isSaved, filter.leagues, filter.teams)

    constructor(filter: PlayerFilter, isSaved: Boolean, sortingType: PlayerSortType) :
        this(filter.playerType, filter.isAvailable, sortingType, isSaved, filter.leagues, filter.teams)

    constructor(filter: PlayerFilter, teams: String, sortingType: PlayerSortType) :
        this(filter.playerType, filter.isAvailable, sortingType, filter.isSaved, filter.leagues, teams)
}
