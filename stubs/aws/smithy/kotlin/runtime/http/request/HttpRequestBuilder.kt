// Stand-in for the runtime's request builder: only the members the client calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.UrlBuilder
import aws.smithy.kotlin.runtime.http.ValuesBuilder

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url: UrlBuilder = UrlBuilder()
    val headers: ValuesBuilder = ValuesBuilder()
    var body: HttpBody = HttpBody.Empty
}

fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

fun HttpRequestBuilder.headers(block: ValuesBuilder.() -> Unit) {
    headers.apply(block)
}
