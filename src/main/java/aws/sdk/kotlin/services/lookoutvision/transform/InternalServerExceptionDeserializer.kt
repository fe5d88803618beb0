/*
 * Turns an error response into an InternalServerException carrying only the message that
 * deserializeErrorMessage reads from the body, null when the body has none.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.InternalServerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalServerException {
        val builder = InternalServerException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
