// Stand-in for the runtime's base64 helper.
package aws.smithy.kotlin.runtime.util

import java.util.Base64

fun ByteArray.encodeBase64String(): String = Base64.getEncoder().encodeToString(this)
