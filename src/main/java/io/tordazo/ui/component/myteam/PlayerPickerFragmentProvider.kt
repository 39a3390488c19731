/*
 * Wraps a fragment as a function returning that same instance on each call.
 */
package io.tordazo.ui.component.myteam

import androidx.fragment.app.Fragment

internal class PlayerPickerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
