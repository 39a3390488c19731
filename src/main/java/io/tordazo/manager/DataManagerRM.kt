/*
 * Declares a singleton whose clearData method has an empty body.
 */
package io.tordazo.manager

object DataManagerRM {

    fun clearData() {
    }
}
