/*
 * Declares one entry point that receives a QuestResultDialog to inject.
 */
package io.tordazo.ui.component.dashboard.quest;

public interface QuestResultDialog_GeneratedInjector {
  void injectQuestResultDialog(QuestResultDialog questResultDialog);
}
