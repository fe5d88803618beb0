/*
 * Turns a CreateModelRequest into an HTTP POST request for the model-creation endpoint of a
 * project. The serializer builds the URL path from the project name and sends the client token as
 * a header. It then hands the JSON body to serializeCreateModelOperationBody, which writes only
 * the optional fields that are set. The nested output config and the tags are written by their own
 * document serializers.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateModelRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateModelOperationSerializer : HttpSerialize<CreateModelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateModelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Path segments are joined with a leading slash, so for projectName "demo" the path
            // becomes /2020-11-20/projects/demo/models. The name is label-encoded so that
            // characters with special meaning in a URL path cannot split or alter the segments.
            val segments = buildList {
                add("2020-11-20")
                add("projects")
                add(input.projectName.toString().encodeLabel())
                add("models")
            }
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        builder.headers {
            // When the caller supplies no client token, one is generated from the context's
            // idempotency token provider, so this header is always present.
            append("X-Amzn-Client-Token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        val payload = serializeCreateModelOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is added only when it is not already set, so a header set earlier is left
        // untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeCreateModelOperationBody(context: ExecutionContext, input: CreateModelRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and the JSON names here must match the service's
    // field names exactly.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val OUTPUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputConfig"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(OUTPUTCONFIG_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is skipped entirely, so it is absent from the JSON rather than written as
        // null.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        input.outputConfig?.let { field(OUTPUTCONFIG_DESCRIPTOR, it, ::serializeOutputConfigDocument) }
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el in it) {
                    serializeSdkSerializable(el.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
