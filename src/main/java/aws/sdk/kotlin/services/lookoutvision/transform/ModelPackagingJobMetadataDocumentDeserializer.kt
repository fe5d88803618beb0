/*
 * Reads one JSON object into a ModelPackagingJobMetadata. It describes the nine keys it knows,
 * walks the object key by key and sets the matching builder property for each. Unknown keys are
 * skipped, so extra fields in a response do not stop parsing. Keys that never appear leave their
 * builder property untouched. The builder is built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingJobMetadata
import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingJobStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

public fun deserializeModelPackagingJobMetadataDocument(deserializer: Deserializer): ModelPackagingJobMetadata {
    val builder = ModelPackagingJobMetadata.Builder()
    // Each descriptor pairs a JSON key name with its wire kind. They are created anew on every
    // call. The when below matches against their indexes, which come from registering them in
    // OBJ_DESCRIPTOR.
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val JOBNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobName"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTimestamp"))
    val MODELPACKAGINGJOBDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ModelPackagingJobDescription"))
    val MODELPACKAGINGMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ModelPackagingMethod"))
    val MODELVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ModelVersion"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CREATIONTIMESTAMP_DESCRIPTOR)
            field(JOBNAME_DESCRIPTOR)
            field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
            field(MODELPACKAGINGJOBDESCRIPTION_DESCRIPTOR)
            field(MODELPACKAGINGMETHOD_DESCRIPTOR)
            field(MODELVERSION_DESCRIPTOR)
            field(PROJECTNAME_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
            field(STATUSMESSAGE_DESCRIPTOR)

        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the index of the next known key, or null once the object ends,
        // which is the only way out of the loop. Any other key's value is discarded by skipValue.
        // If a key repeats, the later value overwrites the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as text and handed to Instant.fromEpochSeconds, so a value
                // of 1700000000 becomes that many seconds after the Unix epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = Instant.fromEpochSeconds(deserializeString())
                JOBNAME_DESCRIPTOR.index -> builder.jobName = deserializeString()
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = Instant.fromEpochSeconds(deserializeString())
                MODELPACKAGINGJOBDESCRIPTION_DESCRIPTOR.index -> builder.modelPackagingJobDescription = deserializeString()
                MODELPACKAGINGMETHOD_DESCRIPTOR.index -> builder.modelPackagingMethod = deserializeString()
                MODELVERSION_DESCRIPTOR.index -> builder.modelVersion = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                // The raw status text is mapped through fromValue rather than stored as a plain
                // string.
                STATUS_DESCRIPTOR.index -> builder.status = ModelPackagingJobStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
