/*
 * Streams a WriteChannelContent body into this scope's channel; any other content type makes the
 * cast throw.
 */
package com.umeng.pro

suspend fun WriterScope.HttpRequestCoroutine(
    content: OutgoingContent
) {
    (content as OutgoingContent.WriteChannelContent).writeTo(channel)
}
