/*
 * Lists the kinds of timeline event and gives each one a color resource and an icon resource to
 * draw it with. Every constant overrides both abstract properties, so a new constant that leaves
 * either out fails to compile. Five constants are red, the two yellow-card ones are gold and the
 * other twenty are green, and several share an icon. LastEvent parcels a value by its name, so
 * renaming a constant changes what its valueOf accepts.
 */
package io.tordazo.data.dto.dashboard

import io.tordazo.R

enum class TimelineEventType {
	ASSIST {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_assist
	},
	GOAL {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_goal
	},
	/**
	 * Red, like GOAL_CONCEDED, PENALTY_CAUSED, PENALTY_MISSED and RED_CARD.
	 */
	OWN_GOAL {
		override val color: Int
			get() = R.color.red

		override val icon: Int
			get() = R.drawable.ic_own_goal
	},
	GOAL_CONCEDED {
		override val color: Int
			get() = R.color.red

		override val icon: Int
			get() = R.drawable.ic_goal_consided_for_gk
	},
	SHOT_ON_GOAL {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_shot_on_goal
	},
	SHOT_BLOCKED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_shot_blocked
	},
	FREE_KICK_WON {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_drawn
	},
	OFFSIDE_WON {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_offside_won
	},
	CHANCE_CREATED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_chance_created
	},
	/**
	 * Draws the tackle icon rather than a penalty-specific one.
	 */
	PENALTY_CAUSED {
		override val color: Int
			get() = R.color.red

		override val icon: Int
			get() = R.drawable.ic_tackle
	},
	PENALTY_MISSED {
		override val color: Int
			get() = R.color.red

		override val icon: Int
			get() = R.drawable.ic_missed_penalty
	},
	PENALTY_SAVED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_save_penalty_for_gk
	},
	SAVE_BY_GK {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_save_for_gk
	},
	/**
	 * Shares ic_save_for_gk and green with SAVE_BY_GK, so the two look identical on the timeline.
	 */
	INTERCEPTION_BY_GK {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_save_for_gk
	},
	/**
	 * Shares ic_red_yellow_card with RED_CARD; only gold versus red tells the two apart.
	 */
	YELLOW_CARD {
		override val color: Int
			get() = R.color.gold

		override val icon: Int
			get() = R.drawable.ic_red_yellow_card
	},
	SECOND_YELLOW_CARD {
		override val color: Int
			get() = R.color.gold

		override val icon: Int
			get() = R.drawable.ic_second_yellow_card_timeline
	},
	RED_CARD {
		override val color: Int
			get() = R.color.red

		override val icon: Int
			get() = R.drawable.ic_red_yellow_card
	},
	/**
	 * The five constants from here through CARD_EXPIRED all use ic_boost in green and draw
	 * identically.
	 */
	BOOSTER_CARD_START {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_boost
	},
	CARD_PLAYED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_boost
	},
	BOOSTER_CARD_FINISH {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_boost
	},
	CARD_REPLACED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_boost
	},
	CARD_EXPIRED {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_boost
	},
	/**
	 * DEFENDER_CLEAN_SHEET, DEF_CLEAN_SHEET and GK_CLEAN_SHEET all draw ic_clean_sheet in green.
	 */
	DEFENDER_CLEAN_SHEET {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_clean_sheet
	},
	DEF_CLEAN_SHEET {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_clean_sheet
	},
	GK_CLEAN_SHEET {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_clean_sheet
	},
	/**
	 * KICK_OFF and DEFAULT reuse GOAL's icon and green color.
	 */
	KICK_OFF {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_goal
	},
	DEFAULT {
		override val color: Int
			get() = R.color.default_green

		override val icon: Int
			get() = R.drawable.ic_goal
	};

	/**
	 * Both are resource ids from R, a color and a drawable, and each constant must supply both.
	 */
	abstract val color: Int
	abstract val icon: Int

}
