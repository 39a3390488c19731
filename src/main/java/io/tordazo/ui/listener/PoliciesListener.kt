/*
 * Reports the checked state of the terms checkbox when it is clicked.
 */
package io.tordazo.ui.listener

interface PoliciesListener {
    fun onTermsCheckboxClick(isChecked: Boolean)
}
