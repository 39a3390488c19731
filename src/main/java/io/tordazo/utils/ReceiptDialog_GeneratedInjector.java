package io.tordazo.utils;

/**
 * The Hilt component implements this to fill the dialog's injected fields.
 */
public interface ReceiptDialog_GeneratedInjector {
  void injectReceiptDialog(ReceiptDialog receiptDialog);
}
