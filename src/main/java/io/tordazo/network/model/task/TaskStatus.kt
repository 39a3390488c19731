/*
 * Lists the three states a task response can report, matched by constant name.
 */
package io.tordazo.network.model.task

enum class TaskStatus {
    SUCCESS, PENDING, FAIL
}
