package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelPackagingJobResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class StartModelPackagingJobOperationDeserializer : HttpDeserialize<StartModelPackagingJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartModelPackagingJobResponse {
        // On a non-success status the error helper is expected to throw, so only success responses
        // reach the builder.
        val wrappedResponse = if (!response.status.isSuccess()) {
            throwStartModelPackagingJobError(context, response)
        } else {
            response
        }
        val builder = StartModelPackagingJobResponse.Builder()
        // A body that reads as null leaves the builder untouched, so the response is built with
        // default fields.
        wrappedResponse.body.readAll()?.let { deserializeStartModelPackagingJobOperationBody(builder, it) }
        return builder.build()
    }
}
