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

/**
 * Builds a POST whose path carries the project and model version and whose JSON body carries the
 * unit count.
 */
public class StartModelOperationSerializer : HttpSerialize<StartModelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartModelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Each label is encoded so a slash or space in a name cannot add a path segment; a
            // null name becomes the text "null", giving e.g.
            // "/2020-11-20/projects/null/models/1/start".
            path = listOf("2020-11-20", "projects", "${input.projectName}".encodeLabel(), "models", "${input.modelVersion}".encodeLabel(), "start").joinToString(separator = "/", prefix = "/")
        }
        builder.headers {
            // A caller-supplied token is sent as is, so a retry with the same token is treated as
            // the same request; otherwise a fresh one is generated.
            val clientToken = input.clientToken ?: context.idempotencyTokenProvider.generateToken()
            this.append("X-Amzn-Client-Token", clientToken)
        }
        val payload = serializeStartModelOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is only added when absent, so a header set earlier is kept.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
