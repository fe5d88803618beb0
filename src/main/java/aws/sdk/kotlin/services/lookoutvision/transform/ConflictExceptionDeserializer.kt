/*
 * Turns an error response into a ConflictException whose only member, message, is read from the
 * body by deserializeErrorMessage and stays null without one.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ConflictException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ConflictExceptionDeserializer : HttpDeserialize<ConflictException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConflictException {
        val builder = ConflictException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
