/*
 * Declares the method a component calls to fill the injectable fields of a LeaderboardFragment.
 */
package io.tordazo.ui.component.leaderboard;

public interface LeaderboardFragment_GeneratedInjector {
  void injectLeaderboardFragment(LeaderboardFragment leaderboardFragment);
}
