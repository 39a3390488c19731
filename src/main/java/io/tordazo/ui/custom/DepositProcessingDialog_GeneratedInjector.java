package io.tordazo.ui.custom;

/**
 * The Hilt component implements this to fill the dialog's injected fields.
 */
public interface DepositProcessingDialog_GeneratedInjector {
  void injectDepositProcessingDialog(DepositProcessingDialog depositProcessingDialog);
}
