/*
 * Decodes the HTTP response of the UpdateDatasetEntries call. On a success status the body, when
 * present, is parsed for its Status field into the response Builder. On any other status
 * throwUpdateDatasetEntriesError reads the body once, parses the error code and message, picks the
 * matching exception deserializer and throws the result; it returns Nothing, so the success path
 * runs only for successful responses.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lookoutvision.model.DatasetStatus
import aws.sdk.kotlin.services.lookoutvision.model.LookoutVisionException
import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesResponse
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

internal suspend fun throwUpdateDatasetEntriesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The per-type deserializers call readAll on the body themselves, so they receive
    // wrappedResponse, which carries the payload already read here, instead of the original
    // response.
    val wrappedResponse = response.withPayload(payload)
    // A body that cannot be parsed as a restJson1 error becomes a generic LookoutVisionException
    // with the parse failure as its cause, and its metadata is set from the response alone because
    // no error details exist.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = LookoutVisionException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse,  null)
        throw exception
    }

    // Dispatch is by exact error code string: ThrottlingException yields a ThrottlingException
    // whose message comes from the body's Message member, while any unlisted code falls to a
    // generic LookoutVisionException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LookoutVisionException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so the specific and the generic
    // exceptions both carry the response and error details when thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateDatasetEntriesOperationBody(builder: UpdateDatasetEntriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The Status string is mapped through DatasetStatus.fromValue; a missing Status
                // leaves builder.status null.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { DatasetStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
