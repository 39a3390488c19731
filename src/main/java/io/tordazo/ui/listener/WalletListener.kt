/*
 * One callback that reports the PackageItem the user selected.
 */
package io.tordazo.ui.listener

import io.tordazo.data.billing.PackageItem

interface WalletListener {

    fun onPackageSelected(packageItem: PackageItem)
}
