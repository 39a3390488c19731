/*
 * Pairs an option's title with its fee, both as strings, for ChallengeMultiOptionsView.setUpView.
 */
package io.tordazo.ui.custom

class ChallengeOption(val title: String, val fee: String)
