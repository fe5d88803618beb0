/*
 * Turns a StartModelPackagingJob HTTP response into a `StartModelPackagingJobResponse`. A
 * non-success status is handed to the error thrower, which never returns. Otherwise the body
 * bytes, when present, are parsed as a JSON object from which only `JobName` is copied into the
 * builder before it is built.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelPackagingJobResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class StartModelPackagingJobOperationDeserializer : HttpDeserialize<StartModelPackagingJobResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartModelPackagingJobResponse {
        if (!response.status.isSuccess()) throwStartModelPackagingJobError(context, response)
        val builder = StartModelPackagingJobResponse.Builder()
        // A null body skips parsing entirely, so the built response has no `jobName`.
        response.body.readAll()?.let { deserializeStartModelPackagingJobOperationBody(builder, it) }
        return builder.build()
    }
}

// StartModelPackagingJob maps the same error codes as StartModel.
internal suspend fun throwStartModelPackagingJobError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwStartModelError(context, response)

internal fun deserializeStartModelPackagingJobOperationBody(builder: StartModelPackagingJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBNAME_DESCRIPTOR)
    }

    // Each pass asks for the next known field's index. `JobName` is read as a string, unknown keys
    // are skipped with their values, and a null index marks the end of the object. As a result,
    // extra fields in the response do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
