package io.tordazo.mvp

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.RestApi

/**
 * Base methods for all interactors
 */
interface BaseInteractor {

  /**
   * Implementations receive both by injection and build their API clients from restApi.
   */
  val restApi: RestApi

  val localStorage: LocalStorage
}
