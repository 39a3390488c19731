package io.tordazo.ui.component.dashboard

/**
 * The ordinals are the pager positions: TAB_QUEST is 0 and TAB_FIXTURE is 1.
 */
enum class DashboardTab {
    TAB_QUEST,
    TAB_FIXTURE,
}
