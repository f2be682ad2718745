/*
 * Holds a name and value pair whose equality and hash ignore case in both parts, so pairs that
 * differ only in case match.
 */
package com.umeng.pro

import java.util.Locale

class NamedValue(
    val name: String, val value: String
) {
    override fun equals(other: Any?): Boolean {
        return (other is NamedValue) && other.name.equals(name, true) && other.value.equals(value, true)
    }

    override fun hashCode(): Int {
        var result = CaseInsensitiveString(name).hashCode()
        // This works out to 32 times the name hash plus the value hash.
        result += 31 * result + CaseInsensitiveString(value).hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderValueParam(name=$name, value=$value)"
    }
}
