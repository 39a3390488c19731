/*
 * The three states a Resource can report: success, error or loading.
 */
package io.tordazo.network.model

enum class Status {
  SUCCESS,
  ERROR,
  LOADING
}
