/*
 * A private function object that accepts a nullable QuestResults, including null, and ignores it.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.dto.dashboard.quest.QuestResults

private object QuestResultCallback : (QuestResults?) -> Unit {
    override fun invoke(results: QuestResults?) {
    }
}
