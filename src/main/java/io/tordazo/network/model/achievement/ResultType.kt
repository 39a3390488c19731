/*
 * Enumerates three constants, WIN, TIE and LOSS, in that ordinal order.
 */
package io.tordazo.network.model.achievement

enum class ResultType {
	WIN,
	TIE,
	LOSS
}
