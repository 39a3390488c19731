/*
 * Two Bundle helpers: withArgs fills a fresh Bundle and sets it as a fragment's arguments, while
 * with fills an existing Bundle in place.
 */
package io.tordazo.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

@Suppress("LocalVariableName")
fun <T : Fragment> T.withArgs(args: Bundle.() -> Unit): T {
    val `this`: Fragment = this
    val bundle = Bundle()
    bundle.args()
    `this`.arguments = bundle
    return this
}

fun Bundle.with(args: Bundle.() -> Unit): Bundle {
    args()
    return this
}
