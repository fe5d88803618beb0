package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateProjectResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateProjectOperationDeserializer : HttpDeserialize<CreateProjectResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateProjectResponse {
        // A non-success status goes to the error path before the body is read.
        if (!response.status.isSuccess()) throwCreateProjectError(context, response)
        val builder = CreateProjectResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the response is built from an empty builder.
        if (payload != null) deserializeCreateProjectOperationBody(builder, payload)
        return builder.build()
    }
}
