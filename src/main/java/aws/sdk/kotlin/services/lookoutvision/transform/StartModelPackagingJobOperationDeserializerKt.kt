package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelPackagingJobResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// StartModelPackagingJob maps the same error codes as StartModel.
internal suspend fun throwStartModelPackagingJobError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwStartModelError(context, response)

internal fun deserializeStartModelPackagingJobOperationBody(builder: StartModelPackagingJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBNAME_DESCRIPTOR)
    }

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
