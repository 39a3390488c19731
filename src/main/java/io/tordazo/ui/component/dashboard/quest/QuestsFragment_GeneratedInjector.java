/*
 * Declares one entry point that receives a QuestsFragment to inject.
 */
package io.tordazo.ui.component.dashboard.quest;

public interface QuestsFragment_GeneratedInjector {
  void injectQuestsFragment(QuestsFragment questsFragment);
}
