/*
 * Declares an empty DepositActivity class with no members or behaviour.
 */
package io.tordazo.ui.component.deposit

class DepositActivity
