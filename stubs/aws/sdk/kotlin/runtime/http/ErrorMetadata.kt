// Stand-in for the runtime's error-response helpers: only the members the client calls.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ErrorDetails(val code: String?, val message: String?)

// The same response over the given bytes, so its body can be read again.
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse] = response
    errorDetails?.code?.let { sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage] = it }
}
