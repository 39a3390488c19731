/*
 * Declares one method that performs injection into a given InventoryFragment.
 */
package io.tordazo.ui.component.cardshop;

public interface InventoryFragment_GeneratedInjector {
  void injectInventoryFragment(InventoryFragment inventoryFragment);
}
