/*
 * Declares the Retrofit endpoints for quests. Each call is a suspend function that takes the
 * Authorization header value from the caller, and most also take a language query parameter. Each
 * returns the raw Response, so callers check the HTTP status and a possibly null body themselves.
 */
package io.tordazo.service.api

import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResponseWrapper
import io.tordazo.data.dto.dashboard.quest.QuestResults
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface QuestApi {
	@GET("quests/unseen-completed/exist")
	suspend fun checkUnseenCompletedQuests(
			@Header("Authorization") token: String
	): Response<Boolean>

	/**
	 * Paged: page and pageSize go in the query string, and the result arrives wrapped in
	 * QuestResponseWrapper rather than as a bare list like the other quest lists.
	 */
	@GET("quests/completed")
	suspend fun getCompletedQuests(
			@Header("Authorization") token: String,
			@Query("language") language: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int,
	): Response<QuestResponseWrapper>

	@GET("quests/welcome-bonus")
	suspend fun getWelcomeBonusQuests(
			@Header("Authorization") token: String,
			@Query("language") language: String
	): Response<List<Quest>>

	@GET("quests/deposit")
	suspend fun getQuestsDeposit(
			@Header("Authorization") token: String,
			@Query("language") language: String
	): Response<List<Quest>>

	@GET("quests/active")
	suspend fun getActiveQuests(
			@Header("Authorization") token: String,
			@Query("language") language: String
	): Response<List<Quest>>

	@GET("quests/bonus-active-completed")
	suspend fun getActiveAndCompletedQuest(
			@Header("Authorization") token: String,
			@Query("language") language: String
	): Response<QuestActiveAndCompleted>

	@GET("quests/results")
	suspend fun getQuestResult(
			@Header("Authorization") token: String,
			@Query("language") language: String
	): Response<QuestResults>

	/**
	 * A POST with no body. Response<Void> carries no usable content, so callers judge the outcome
	 * by the status code alone.
	 */
	@POST("quests/seen")
	suspend fun seenQuestResult(
			@Header("Authorization") token: String
	): Response<Void>
}
