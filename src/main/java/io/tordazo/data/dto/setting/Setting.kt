/*
 * Holds one settings entry: its SettingID, display title, icon resource and ItemType.
 */
package io.tordazo.data.dto.setting

class Setting(val id: SettingID, val title: String, val iconResource: Int, val type: ItemType)
