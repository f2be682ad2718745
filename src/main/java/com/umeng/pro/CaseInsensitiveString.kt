/*
 * Wraps a string so equality and hashing ignore letter case, letting it serve as a
 * case-insensitive map key.
 */
package com.umeng.pro

import java.util.Locale

class CaseInsensitiveString(val content: String) {
    /**
     * Folding each char to upper and then lower case makes strings that equals treats as equal get
     * the same hash.
     */
    val hash = String(CharArray(content.length) { content[it].uppercaseChar().lowercaseChar() }).hashCode()

    override fun equals(other: Any?): Boolean {
        return (other as? CaseInsensitiveString)?.content?.equals(content, ignoreCase = true) ?: false
    }

    override fun hashCode() = hash

    override fun toString() = content
}
