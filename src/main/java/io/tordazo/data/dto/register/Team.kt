/*
 * Holds a team's numeric id and an optional name and jersey URI.
 */
package io.tordazo.data.dto.register

class Team(
    val id: Int = 0,
    val name: String? = null,
    val jerseyUri: String? = null
)
