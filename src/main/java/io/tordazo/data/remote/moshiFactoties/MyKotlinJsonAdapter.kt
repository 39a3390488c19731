/*
 * Loads the kotlin.Metadata annotation class reflectively and defines a unique sentinel object.
 */
package io.tordazo.data.remote.moshiFactoties

@Suppress("UNCHECKED_CAST")
private val KOTLIN_METADATA = Class.forName("kotlin.Metadata") as Class<out Annotation>

private val ABSENT_VALUE = Any()
