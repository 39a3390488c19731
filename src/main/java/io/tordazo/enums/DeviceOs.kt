/*
 * Names the two mobile platforms a device can run: Android and iOS.
 */
package io.tordazo.enums

enum class DeviceOs {
    ANDROID,
    IOS
}
