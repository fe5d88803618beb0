// Stand-in for the runtime's in-memory body.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(val bytes: ByteArray) : HttpBody()
