/*
 * Suspending extension that runs ApiUtils.checkAppUpdateVersion, passing the same activity as both
 * of its arguments.
 */
package io.tordazo.ui.component.main

import io.tordazo.utils.ApiUtils

internal suspend fun TordaZoBaseActivity.checkAppUpdateOnReceive() {
    ApiUtils.checkAppUpdateVersion(this@checkAppUpdateOnReceive, this@checkAppUpdateOnReceive)
}
