/*
 * Declares the task status endpoints: one batch check that posts a TaskStatusWrapper body, and two
 * per-task checks that put the numeric task id into the URL path. Each returns the raw Retrofit
 * Response for the caller to inspect.
 */
package io.tordazo.service.api

import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.task.PremiumTaskResponse
import io.tordazo.network.model.task.TaskStatusWrapper
import io.tordazo.network.model.task.TaskStatuses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TaskApi {
	@POST("tasks/status")
	suspend fun checkTaskStatus(
			@Header("Authorization") accessToken: String,
			@Body taskStatusWrapper: TaskStatusWrapper
	): Response<TaskStatuses>

	/**
	 * The Long taskId replaces {taskId} in the path, so 42 gives tasks/challenge-status/42;
	 * checkSubscriptionTaskStatus builds its URL the same way.
	 */
	@GET("tasks/challenge-status/{taskId}")
	suspend fun checkChallengeTaskStatus(
			@Header("Authorization") accessToken: String,
			@Path("taskId") taskId: Long
	): Response<ChallengeTaskResponse>

	@GET("tasks/subscription-status/{taskId}")
	suspend fun checkSubscriptionTaskStatus(
		@Header("Authorization") accessToken: String,
		@Path("taskId") taskId: Long
	): Response<PremiumTaskResponse>
}
