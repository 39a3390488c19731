/*
 * Declares one method that performs injection into a given BuyCardDialog.
 */
package io.tordazo.ui.component.cardshop;

public interface BuyCardDialog_GeneratedInjector {
  void injectBuyCardDialog(BuyCardDialog buyCardDialog);
}
