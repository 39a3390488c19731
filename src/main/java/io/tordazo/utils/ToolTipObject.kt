/*
 * Pairs an integer tooltip id with a mutable show count.
 */
package io.tordazo.utils

class ToolTipObject(val id: Int, var showCount: Int)
