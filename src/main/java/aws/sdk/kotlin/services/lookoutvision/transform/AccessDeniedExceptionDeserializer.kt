/*
 * Turns an error response into an AccessDeniedException: deserializeErrorMessage reads the body's
 * Message member and build wraps it, so no other body field reaches the exception.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.AccessDeniedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AccessDeniedExceptionDeserializer : HttpDeserialize<AccessDeniedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
