/*
 * Turns a StartModel HTTP response into either a StartModelResponse or a thrown exception. The
 * class checks the status first and, on failure, hands control to throwStartModelError, which
 * never returns. That function reads the body once, wraps it so the per-code error deserializers
 * can read it again, picks one by error code and throws its result. On success the raw body, if
 * present, is parsed by deserializeStartModelOperationBody into a builder, which is then built.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lookoutvision.model.LookoutVisionException
import aws.sdk.kotlin.services.lookoutvision.model.ModelStatus
import aws.sdk.kotlin.services.lookoutvision.model.StartModelResponse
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
 * Deserialize the HTTP response for the `StartModel` operation.
 */
public class StartModelOperationDeserializer : HttpDeserialize<StartModelResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartModelResponse {
        // The status check must come before the body is read, because throwStartModelError reads
        // the body itself and then throws.
        if (!response.status.isSuccess()) throwStartModelError(context, response)

        val builder = StartModelResponse.Builder()
        // When readAll returns null, parsing is skipped and the response is built with status left
        // unset.
        response.body.readAll()?.let { deserializeStartModelOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwStartModelError(context: ExecutionContext, response: HttpResponse): Nothing {
    // readAll() consumes the body contents
    val payload = response.body.readAll()

    // wrap the response with the payload so the error deserializers can read it again
    val wrappedResponse = response.withPayload(payload)

    // If the error envelope cannot be parsed, a generic exception wrapping the parse failure is
    // thrown, and its metadata gets null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val baseException = LookoutVisionException("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(wrappedResponse, null)
        throw baseException
    }

    // Any code not listed here falls through to a generic exception that carries only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LookoutVisionException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartModelOperationBody(builder: StartModelResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and only the "Status" key is mapped to a field.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, so extra fields do not make parsing fail.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted through ModelStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ModelStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
