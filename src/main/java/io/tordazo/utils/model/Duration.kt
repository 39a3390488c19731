package io.tordazo.utils.model

/**
 * An amount of one Calendar field, e.g. Duration(Calendar.DATE, 3) for three days; Date + and -
 * add it with Calendar.add.
 */
data class Duration(val unit: Int, val value: Int)
