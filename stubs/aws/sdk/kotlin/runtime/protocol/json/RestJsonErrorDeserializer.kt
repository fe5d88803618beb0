// Stand-in for the runtime's restJson1 error reader.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

object RestJsonErrorDeserializer {
    // The code comes from the X-Amzn-ErrorType header, else the body's code or __type, with any
    // "namespace#" prefix and ":suffix" cut off. Throws when the body is not a JSON object.
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val headerCode = headers.entries.firstOrNull { it.key.equals("X-Amzn-ErrorType", ignoreCase = true) }?.value
        val names = listOf("code", "__type", "message", "Message")
        val descriptors = names.map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
        val values = arrayOfNulls<String>(names.size)
        if (payload != null) {
            JsonDeserializer(payload).deserializeStruct(SdkObjectDescriptor.build { descriptors.forEach { field(it) } }) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index in names.indices) values[index] = deserializeString() else skipValue()
                }
            }
        }
        val code = headerCode ?: values[0] ?: values[1]
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), values[2] ?: values[3])
    }
}
