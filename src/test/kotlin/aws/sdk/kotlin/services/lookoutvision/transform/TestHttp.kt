/*
 * Shared fixtures for the transform tests: one ExecutionContext reused by every call, in-memory
 * responses built from a status, body text and headers, and bodyText for reading serialized
 * request bodies.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal val context = ExecutionContext()

internal fun response(status: Int, body: String, headers: Map<String, String> = emptyMap()) =
    HttpResponse(HttpStatusCode(status), headers, ByteArrayContent(body.encodeToByteArray()))

/**
 * Casts to ByteArrayContent, so it throws on HttpBody.Empty.
 */
internal val HttpRequestBuilder.bodyText: String
    get() = (body as ByteArrayContent).bytes.decodeToString()
