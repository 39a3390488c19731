/*
 * Marks an empty activity as a Hilt injection entry point, adding no members of its own.
 */
package io.tordazo.ui.component.kyc

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KYCRequirementActivity : Hilt_KYCRequirementActivity() {

}
