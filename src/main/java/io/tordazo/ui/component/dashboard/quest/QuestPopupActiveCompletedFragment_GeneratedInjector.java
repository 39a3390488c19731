/*
 * Declares one entry point that receives a QuestPopupActiveCompletedFragment to inject.
 */
package io.tordazo.ui.component.dashboard.quest;

public interface QuestPopupActiveCompletedFragment_GeneratedInjector {
  void injectQuestPopupActiveCompletedFragment(
      QuestPopupActiveCompletedFragment questPopupActiveCompletedFragment);
}
