package io.tordazo.ui.component.main

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.lineup.LineupService
import io.tordazo.service.purchase.PurchaseService
import io.tordazo.service.quest.QuestService
import io.tordazo.service.task.TaskService
import io.tordazo.service.transaction.TransactionsService
import io.tordazo.service.user.UserService

import javax.inject.Inject

/**
 * Injectable concrete form of TordaZoBaseViewModel. Every dependency is passed straight through
 * by name, so a new base dependency must be added to this constructor and to the argument list.
 */
class TordaZoViewModel @Inject constructor(
    localStorage: LocalStorage,
    userService: UserService,
    questService: QuestService,
    challengeService: ChallengeService,
    taskService: TaskService,
    transactionsService: TransactionsService,
    lineupService: LineupService,
    purchaseService: PurchaseService,
    taskDAO: TaskDAO
) : TordaZoBaseViewModel(
    localStorage = localStorage,
    userService = userService,
    questService = questService,
    challengeService = challengeService,
    taskService = taskService,
    transactionsService = transactionsService,
    lineupService = lineupService,
    purchaseService = purchaseService,
    taskDAO = taskDAO
)
