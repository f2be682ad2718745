package com.umeng.pro

import java.security.MessageDigest

/** Digests the app's requests are signed with: signHash for the banner request's sign. */
object Hashes {
    @JvmField
    val signHash = Digest("MD5")

    class Digest(private val algorithm: String) {
        fun hash(bytes: ByteArray): ByteArray = MessageDigest.getInstance(algorithm).digest(bytes)
    }
}
