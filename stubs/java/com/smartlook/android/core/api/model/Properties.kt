// Stand-in for the Smartlook SDK: event properties.
package com.smartlook.android.core.api.model

class Properties {
    private val values = LinkedHashMap<String, String>()

    fun putString(name: String, value: String?): Properties = apply {
        if (value == null) values.remove(name) else values[name] = value
    }

    fun getString(name: String): String? = values[name]
}
