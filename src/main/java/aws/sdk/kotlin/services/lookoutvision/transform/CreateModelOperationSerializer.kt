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

internal class CreateModelOperationSerializer : HttpSerialize<CreateModelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateModelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = buildList {
                add("2020-11-20")
                add("projects")
                // The project name is encoded as one path label, so characters such as "/" in it
                // cannot add extra path segments.
                add(input.projectName.toString().encodeLabel())
                add("models")
            }
            // For project "demo" this gives "/2020-11-20/projects/demo/models".
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        builder.headers {
            // A caller-supplied clientToken is sent as is; a new token is generated only when it
            // is null.
            append("X-Amzn-Client-Token", input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        }
        val payload = serializeCreateModelOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type that is already set.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
