/*
 * Builds the HTTP request that starts a model version. `serialize` sets a POST to a versioned path
 * built from the project name and model version, and adds the client-token header. It then
 * attaches a JSON body produced by `serializeStartModelOperationBody`. That body carries only the
 * optional `MinInferenceUnits` field.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelRequest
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

public class StartModelOperationSerializer : HttpSerialize<StartModelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartModelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each label is encoded before joining, so projectName "p" and modelVersion "1" give
            // "/2020-11-20/projects/p/models/1/start".
            path = listOf("2020-11-20", "projects", "${input.projectName}".encodeLabel(), "models", "${input.modelVersion}".encodeLabel(), "start").joinToString(separator = "/", prefix = "/")
        }
        builder.headers {
            // A caller-supplied token wins; without one, the context's provider generates a fresh
            // token for this request.
            append("X-Amzn-Client-Token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        val payload = serializeStartModelOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // `setMissing` keeps any Content-Type that is already present and only adds the JSON type
        // when none is set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeStartModelOperationBody(context: ExecutionContext, input: StartModelRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    val MININFERENCEUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinInferenceUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MININFERENCEUNITS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When `minInferenceUnits` is null the field is omitted, so the body serializes as an
        // empty JSON object.
        input.minInferenceUnits?.let { field(MININFERENCEUNITS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
