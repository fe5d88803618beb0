package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Deserialize the HTTP response for the `UpdateDatasetEntries` operation.
 */
public class UpdateDatasetEntriesOperationDeserializer : HttpDeserialize<UpdateDatasetEntriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateDatasetEntriesResponse {
        if (!response.status.isSuccess()) throwUpdateDatasetEntriesError(context, response)

        val builder = UpdateDatasetEntriesResponse.Builder()
        response.body.readAll()?.let { deserializeUpdateDatasetEntriesOperationBody(builder, it) }
        return builder.build()
    }
}
