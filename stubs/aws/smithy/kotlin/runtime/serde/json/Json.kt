// Stand-in for the runtime's JSON serde, over jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

private val factory = JsonFactory()

class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = factory.createGenerator(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }
}

// One parser serves the document and every struct and list nested in it; a stack holds the
// descriptors of the open structs.
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator {
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    private fun peek(): JsonToken = peeked ?: checkNotNull(parser.nextToken()) { "Unexpected end of JSON" }.also { peeked = it }

    private fun take(): JsonToken = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = take()
        check(found == token) { "Expected $token but found $found" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    // A key whose value is null is passed over.
    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (take() == JsonToken.END_OBJECT) {
                structs.removeLast()
                return null
            }
            val name = parser.currentName()
            if (peek() == JsonToken.VALUE_NULL) {
                take()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }
    }

    override fun skipValue() {
        if (take().isStructStart) parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        take()
        return false
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    // A number's text is given as it stands, e.g. "1.5E9".
    override fun deserializeString(): String {
        val token = take()
        check(token.isScalarValue && token != JsonToken.VALUE_NULL) { "Expected a string but found $token" }
        return parser.text
    }

    override fun deserializeFloat(): Float {
        take()
        return parser.floatValue
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}
