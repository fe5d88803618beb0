/*
 * Turns an error response into a ResourceNotFoundException carrying only the message that
 * deserializeErrorMessage reads from the body, null when the body has none.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
