/*
 * Interface through which a Dagger component injects a CountryStateSelectionDialog.
 */
package io.tordazo.ui.component.authorization;

public interface CountryStateSelectionDialog_GeneratedInjector {
  void injectCountryStateSelectionDialog(CountryStateSelectionDialog countryStateSelectionDialog);
}
