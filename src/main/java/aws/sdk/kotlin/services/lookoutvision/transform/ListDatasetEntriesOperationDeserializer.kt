/*
 * Turns the HTTP response of the ListDatasetEntries call into either a ListDatasetEntriesResponse
 * or a thrown exception. The public deserializer checks the status first. A failed status goes to
 * the error helper, which parses the restJson1 error code, picks a matching exception
 * deserializer, attaches error metadata and throws. A successful body goes to the JSON body
 * parser, which fills the builder's datasetEntries and nextToken before build() is called.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.lookoutvision.model.ListDatasetEntriesResponse
import aws.sdk.kotlin.services.lookoutvision.model.LookoutVisionException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Return type Nothing means every path ends in a throw; the caller never gets a value back.
 */
internal suspend fun throwListDatasetEntriesError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    // The wrapped response carries the bytes already read, so each exception deserializer below
    // gets the same payload.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (err: Exception) {
        // An error body that cannot be parsed still ends in a LookoutVisionException, with the
        // parse failure as its cause and null error details.
        throw LookoutVisionException("Failed to parse response as 'restJson1' error", err).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Any code not listed here, including a missing one, falls to the generic exception with the
    // parsed message; for example "ConflictException" is handled by ConflictExceptionDeserializer.
    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> LookoutVisionException(errorDetails.message)
    }

    // Metadata is attached on every branch, including the generic fallback, before the throw.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * Only fields present in the JSON are set; absent keys leave the builder's fields unset.
 */
internal fun deserializeListDatasetEntriesOperationBody(builder: ListDatasetEntriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val DATASETENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatasetEntries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETENTRIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which breaks the loop;
            // keys matching neither descriptor are skipped with skipValue.
            when (findNextFieldIndex()) {
                DATASETENTRIES_DESCRIPTOR.index -> {
                    builder.datasetEntries = deserializer.deserializeList(DATASETENTRIES_DESCRIPTOR) {
                        val entries = mutableListOf<kotlin.String>()
                        while (hasNextElement()) {
                            // JSON null elements are consumed and then dropped, so ["a", null,
                            // "b"] yields ["a", "b"].
                            val entry = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            if (entry != null) { entries.add(entry) }
                        }
                        entries
                    }
                }
                // The nextToken read here is the value a caller can send back in the request's
                // nextToken query parameter.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Deserialize the HTTP response for the `ListDatasetEntries` operation.
 */
public class ListDatasetEntriesOperationDeserializer : HttpDeserialize<ListDatasetEntriesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDatasetEntriesResponse {
        // A non-success status never returns normally, because the helper always throws.
        if (!response.status.isSuccess()) throwListDatasetEntriesError(context, response)

        val builder = ListDatasetEntriesResponse.Builder()
        // A null body skips parsing, so the built response has no fields set.
        response.body.readAll()?.let { deserializeListDatasetEntriesOperationBody(builder, it) }
        return builder.build()
    }
}
