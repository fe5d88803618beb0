/*
 * Turns an error response into a ThrottlingException whose message is read from the body by
 * deserializeErrorMessage and stays null without one.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ThrottlingException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ThrottlingException {
        val builder = ThrottlingException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
