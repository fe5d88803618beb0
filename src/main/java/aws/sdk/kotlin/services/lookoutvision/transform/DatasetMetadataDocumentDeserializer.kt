/*
 * Reads one JSON object into a DatasetMetadata by matching each field name against four
 * descriptors and filling the Builder as fields arrive, in whatever order the document uses.
 * Unknown fields are skipped, so extra fields do not stop parsing, and any of the four that is
 * absent stays null on the built value.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.DatasetMetadata
import aws.sdk.kotlin.services.lookoutvision.model.DatasetStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeDatasetMetadataDocument(deserializer: Deserializer): DatasetMetadata {
    val builder = DatasetMetadata.Builder()
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val DATASETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DATASETTYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }
    // findNextFieldIndex gives the index of the next known field, a non-matching value for an
    // unknown one, and null at the end of the object, which is what ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as a string and passed to Instant.fromEpochSeconds, so
                // this field is read as epoch seconds.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = Instant.fromEpochSeconds(deserializeString())
                DATASETTYPE_DESCRIPTOR.index -> builder.datasetType = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = DatasetStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
