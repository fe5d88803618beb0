package aws.sdk.kotlin.services.lookoutvision.transform

import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the Message member of an error body, for the exceptions whose only member it is. Null when
 * the body is empty or has no Message.
 */
internal fun deserializeErrorMessage(response: HttpResponse): String? {
    // readAll consumes the whole body; a null result returns before any JSON parsing.
    val payload = response.body.readAll() ?: return null
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    var message: String? = null
    // Members other than Message are skipped. If Message appears twice, the later value wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}
