/*
 * Pairs optional data with a Status and optional Throwable; each companion factory sets its
 * status, and only error carries a throwable.
 */
package io.tordazo.network.model

data class Resource<out T>(val status: Status, val data: T?, val throwable: Throwable?) {

  companion object {

    fun <T> success(data: T?): Resource<T> {
      return Resource(Status.SUCCESS, data, null)
    }

    fun <T> error(throwable: Throwable?, data: T?): Resource<T> {
      return Resource(Status.ERROR, data, throwable)
    }

    fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
  }
}
