/*
 * Declares callbacks for choosing a FormationType, with an autoFill flag, or dismissing the
 * formation choice.
 */
package io.tordazo.mvp

import io.tordazo.data.enums.FormationType

interface FormationListener : BaseView {

  fun onFormationSelected(formation: FormationType, autoFill: Boolean)

  fun onFormationDismiss()
}
