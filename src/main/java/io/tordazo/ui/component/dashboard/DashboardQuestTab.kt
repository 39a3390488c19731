package io.tordazo.ui.component.dashboard

/**
 * The ordinals are passed to refreshView as targetQuestTab, so the order matters.
 */
enum class DashboardQuestTab {
    TAB_ACTIVE,
    TAB_COMPLETED,
}
