/*
 * Declares one method that performs injection into a given ShopFragment.
 */
package io.tordazo.ui.component.cardshop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
