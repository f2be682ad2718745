/*
 * Turns any response with status 300 or above into an exception chosen by status range. It marks
 * the saved call so that the same call is not checked twice.
 */
package com.umeng.pro

suspend fun validateDefaultResponse(response: HttpResponse) {
    val statusCode = response.status.value
    if (statusCode < 300) return
    val call = response.call

    // A call already marked was produced by this validator, so it passes through without throwing
    // again.
    if (call.attributes.contains(responseValidatorMark)) return

    val exceptionCall = call.save()

    exceptionCall.attributes.put(responseValidatorMark, Unit)

    val exceptionResponse = exceptionCall.response

    when (statusCode) {
        in 300..399 ->
            throw RedirectResponseException(
                exceptionResponse
            )

        in 400..499 ->
            throw InvalidClientResponseException(
                exceptionResponse
            )
        in 500..599 ->
            throw ServerErrorException(exceptionResponse)
    }

    // Codes of 600 and above land here, so a status of 600 throws BadResponseException.
    throw BadResponseException(exceptionResponse)
}
