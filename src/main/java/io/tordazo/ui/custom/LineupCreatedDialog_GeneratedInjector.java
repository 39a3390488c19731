package io.tordazo.ui.custom;

/**
 * The Hilt component implements this to fill the dialog's injected fields.
 */
public interface LineupCreatedDialog_GeneratedInjector {
  void injectLineupCreatedDialog(LineupCreatedDialog lineupCreatedDialog);
}
