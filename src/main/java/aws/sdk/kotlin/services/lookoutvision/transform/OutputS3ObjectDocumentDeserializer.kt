/*
 * Reads a JSON object into an OutputS3Object by filling a builder one member at a time and
 * building it once the object ends. Bucket and Key are the only members kept.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOutputS3ObjectDocument(deserializer: Deserializer): OutputS3Object {
    val builder = OutputS3Object.Builder()
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. A member that
        // appears twice is assigned twice, so the last value wins, and unrecognised keys are
        // consumed by skipValue so the next lookup starts at the following key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members that never appear in the input are never assigned on the builder.
    return builder.build()
}
