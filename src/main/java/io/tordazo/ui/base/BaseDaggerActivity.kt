/*
 * Turns off the enter animation when the launching intent carries isOpenFromNotification set to
 * true.
 */
package io.tordazo.ui.base

import android.os.Bundle

abstract class BaseDaggerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no extras, or the key is missing, this gives null or false, and the usual
        // animation plays.
        if (intent.extras?.getBoolean("isOpenFromNotification") == true) {
            overridePendingTransition(0, 0)
        }
    }

}
