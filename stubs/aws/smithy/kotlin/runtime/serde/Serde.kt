// Stand-in for the runtime's format-neutral serde types: only the members the client calls.
package aws.smithy.kotlin.runtime.serde

/**
 * Only seven kinds exist in this stub, whereas the runtime's SerialKind also has others, among
 * them Boolean, Long, Double and Map.
 */
enum class SerialKind { Blob, Float, Integer, List, String, Struct, Timestamp }

interface FieldTrait

// index is the field's position in the object descriptor that holds it.
class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

fun interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = SdkSerializable { serializeFn(it, this) }

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

interface ListSerializer {
    fun serializeSdkSerializable(value: SdkSerializable)
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/**
 * This stub reads only strings, floats and null, whereas the runtime's PrimitiveDeserializer also
 * reads booleans, integers, doubles and more.
 */
interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeFloat(): Float
    fun deserializeNull(): Nothing?
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    interface FieldIterator : PrimitiveDeserializer {
        // The index of the next known field, UNKNOWN_FIELD for another key, null at the object's end.
        fun findNextFieldIndex(): Int?
        fun skipValue()

        companion object {
            const val UNKNOWN_FIELD: Int = -1
        }
    }

    interface ElementIterator : PrimitiveDeserializer {
        fun hasNextElement(): Boolean
        fun nextHasValue(): Boolean
    }
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()
