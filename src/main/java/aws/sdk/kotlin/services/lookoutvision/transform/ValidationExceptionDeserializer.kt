/*
 * Builds a ValidationException for an error response, setting only its message, which
 * deserializeErrorMessage reads from the response; every other member of the exception stays
 * unset.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationException {
        val builder = ValidationException.Builder()
        builder.message = deserializeErrorMessage(response)
        return builder.build()
    }
}
