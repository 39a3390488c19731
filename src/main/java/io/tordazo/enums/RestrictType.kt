package io.tordazo.enums

/**
 * Declaration order fixes ordinal values; append new restrictions at the end.
 */
enum class RestrictType {
    Age,
    Region
}
