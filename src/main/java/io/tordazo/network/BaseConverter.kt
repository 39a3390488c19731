package io.tordazo.network

/**
 * Interface to declare routines for converting network response to entity
 * object
 */
interface BaseConverter<T> {
    /**
     * Returns the entity object built from the network response.
     */
    fun convert(): T
}
