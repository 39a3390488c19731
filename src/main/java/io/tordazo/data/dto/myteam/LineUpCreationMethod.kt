/*
 * Lists two lineup creation choices, MANUAL and AUTO_FILL.
 */
package io.tordazo.data.dto.myteam

enum class LineUpCreationMethod {
  MANUAL,
  AUTO_FILL
}
