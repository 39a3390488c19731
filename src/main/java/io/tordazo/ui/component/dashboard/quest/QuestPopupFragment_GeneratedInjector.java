/*
 * Declares one entry point that receives a QuestPopupFragment to inject.
 */
package io.tordazo.ui.component.dashboard.quest;

public interface QuestPopupFragment_GeneratedInjector {
  void injectQuestPopupFragment(QuestPopupFragment questPopupFragment);
}
