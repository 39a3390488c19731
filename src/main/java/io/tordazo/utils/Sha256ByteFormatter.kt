/*
 * Turns one byte into two lowercase hex digits, e.g. 10 becomes "0a" and -1 becomes "ff".
 */
package io.tordazo.utils

internal object Sha256ByteFormatter : (Byte) -> CharSequence {
    override fun invoke(it: Byte): CharSequence = "%02x".format(it)
}
