// Stand-in for the runtime's label encoding.
package aws.smithy.kotlin.runtime.http.util

// Percent-encodes every UTF-8 byte but the RFC 3986 unreserved characters, so "/" becomes "%2F".
fun String.encodeLabel(): String = buildString {
    for (byte in this@encodeLabel.encodeToByteArray()) {
        val c = (byte.toInt() and 0xFF).toChar()
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~") append(c) else append("%%%02X".format(c.code))
    }
}
