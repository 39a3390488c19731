/*
 * Bound function reference to TordaZoBaseActivity.handleQuestActiveAndCompletedList, usable as a
 * one-argument function over a Result of QuestActiveAndCompleted. The superclass keeps arity 1,
 * the receiver, owner class, method name and JVM signature.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.Result
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("unused")
private class HandleQuestActiveAndCompletedListRef(activity: Any) : FunctionReferenceImpl(
    1,
    activity,
    TordaZoBaseActivity::class.java,
    "handleQuestActiveAndCompletedList",
    "handleQuestActiveAndCompletedList(Lio/tordazo/data/Result;)V",
    0
), Function1<Result<QuestActiveAndCompleted>, Any?> {

    /**
     * Casts the stored receiver to the activity and passes the quest result on; any other receiver
     * type throws ClassCastException.
     */
    override fun invoke(result: Result<QuestActiveAndCompleted>) {
        (this.receiver as TordaZoBaseActivity).handleQuestActiveAndCompletedList(result)
    }
}
