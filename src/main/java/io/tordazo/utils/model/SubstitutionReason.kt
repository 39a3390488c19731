/*
 * Lists substitution reasons and maps free text onto one, falling back to NONE when nothing
 * matches.
 */
package io.tordazo.utils.model

enum class SubstitutionReason {
    INJURY, TACTICAL, NONE;

    companion object {
        fun fromString(reason: String): SubstitutionReason {
            var reasonType: SubstitutionReason? = null
            for (item in values()) {
                // The comparison ignores case, so "injury" and "Injury" both map to INJURY.
                if (item.name.equals(reason, ignoreCase = true)) {
                    reasonType = item
                    break
                }
            }
            return reasonType ?: NONE
        }
    }
}
