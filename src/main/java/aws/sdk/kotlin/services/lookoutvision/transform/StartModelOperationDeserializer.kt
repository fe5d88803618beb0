package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Deserialize the HTTP response for the `StartModel` operation.
 */
public class StartModelOperationDeserializer : HttpDeserialize<StartModelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartModelResponse {
        // throwStartModelError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwStartModelError(context, response)

        val builder = StartModelResponse.Builder()
        // When there is no body, the response is built without any fields set.
        response.body.readAll()?.let { deserializeStartModelOperationBody(builder, it) }
        return builder.build()
    }
}
