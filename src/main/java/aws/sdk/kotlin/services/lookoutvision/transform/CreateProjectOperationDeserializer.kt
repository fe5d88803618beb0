/*
 * Reads a CreateProject HTTP response into a CreateProjectResponse. A failed status goes to the
 * shared error thrower before any body is read. On success, deserializeCreateProjectOperationBody
 * parses the raw body and fills the builder's project metadata.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateProjectResponse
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

internal class CreateProjectOperationDeserializer : HttpDeserialize<CreateProjectResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateProjectResponse {
        // The error thrower returns Nothing, so execution never continues past this point on a
        // non-success status.
        if (!response.status.isSuccess()) throwCreateProjectError(context, response)
        val builder = CreateProjectResponse.Builder()
        val payload = response.body.readAll()
        // When there is no body, the response is built with every field left unset.
        if (payload != null) deserializeCreateProjectOperationBody(builder, payload)
        return builder.build()
    }
}

// CreateProject maps the same error codes as StartModel.
internal suspend fun throwCreateProjectError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwStartModelError(context, response)

internal fun deserializeCreateProjectOperationBody(builder: CreateProjectResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROJECTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProjectMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROJECTMETADATA_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order the JSON gives them, until findNextFieldIndex returns
        // null at the end of the object. Unknown fields are skipped, so extra keys in the response
        // do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                PROJECTMETADATA_DESCRIPTOR.index -> builder.projectMetadata = deserializeProjectMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
