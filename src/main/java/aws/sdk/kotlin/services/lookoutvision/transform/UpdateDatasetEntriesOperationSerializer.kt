/*
 * Builds the HTTP request for an UpdateDatasetEntries call. `serialize` sets the PATCH method, a
 * path built from the project name and dataset type, and the client-token header. It then takes
 * the JSON body from `serializeUpdateDatasetEntriesOperationBody`, which writes the request's
 * `changes` bytes as a base64 string.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.util.encodeBase64String

class UpdateDatasetEntriesOperationSerializer: HttpSerialize<UpdateDatasetEntriesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDatasetEntriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            // Each input value goes through `encodeLabel` so that its characters stay inside one
            // path segment. For projectName "p" and datasetType "train", the path is
            // "/2020-11-20/projects/p/datasets/train/entries", with a leading slash from the
            // prefix and no trailing slash.
            val pathSegments = listOf(
                "2020-11-20",
                "projects",
                input.projectName.toString().encodeLabel(),
                "datasets",
                input.datasetType.toString().encodeLabel(),
                "entries",
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            
        }
        builder.headers {
            // a missing client token is replaced by a generated idempotency token
            append("X-Amzn-Client-Token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        val payload = serializeUpdateDatasetEntriesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // `setMissing` adds the JSON content type only when no Content-Type header has been set
        // yet.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeUpdateDatasetEntriesOperationBody(context: ExecutionContext, input: UpdateDatasetEntriesRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The descriptors are rebuilt on every call and map the `changes` bytes to a JSON member named
    // "Changes".
    val CHANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("Changes"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGES_DESCRIPTOR)
        
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When `changes` is null the member is left out and the body is an empty JSON object.
        // Otherwise the bytes are written as base64 text.
        input.changes?.let { field(CHANGES_DESCRIPTOR, it.encodeBase64String()) }
        
    }
    return serializer.toByteArray()
}
