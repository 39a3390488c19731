package io.tordazo.ui.base

import androidx.fragment.app.DialogFragment

/**
 * Common base of the app's own dialog fragments.
 */
abstract class BaseDialogFragment : DialogFragment()
