/*
 * Declares one entry point that receives a QuestPopupBonusFragment to inject.
 */
package io.tordazo.ui.component.dashboard.quest;

public interface QuestPopupBonusFragment_GeneratedInjector {
  void injectQuestPopupBonusFragment(QuestPopupBonusFragment questPopupBonusFragment);
}
