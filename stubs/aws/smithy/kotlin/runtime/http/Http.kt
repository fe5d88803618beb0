// Stand-in for the runtime's HTTP types: only the members the client calls.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.util.encodeLabel

abstract class HttpBody {
    object Empty : HttpBody()
}

// Gives the body's bytes, or null when the body is empty.
fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }

enum class HttpMethod { GET, POST, PATCH }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

// Name and value pairs in the order appended; names are looked up without regard to case.
class ValuesBuilder {
    val entries: MutableList<Pair<String, String>> = mutableListOf()

    fun append(name: String, value: String) {
        entries.add(name to value)
    }

    fun setMissing(name: String, value: String) {
        if (get(name) == null) append(name, value)
    }

    operator fun get(name: String): String? = entries.firstOrNull { it.first.equals(name, ignoreCase = true) }?.second
}

class UrlBuilder {
    var path: String = ""
    val parameters: ValuesBuilder = ValuesBuilder()

    // The path followed by the percent-encoded query, e.g. "/a/b?maxResults=5".
    override fun toString(): String = path + parameters.entries
        .joinToString("&", prefix = if (parameters.entries.isEmpty()) "" else "?") { "${it.first.encodeLabel()}=${it.second.encodeLabel()}" }
}

fun UrlBuilder.parameters(block: ValuesBuilder.() -> Unit) {
    parameters.apply(block)
}
