/*
 * Reads a JSON object into a ProjectDescription, taking its members in whatever order they arrive
 * and routing each one to a builder property. The Datasets array is read one element at a time
 * through deserializeDatasetMetadataDocument, and the builder is built only after the whole object
 * has been consumed.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.DatasetMetadata
import aws.sdk.kotlin.services.lookoutvision.model.ProjectDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeProjectDescriptionDocument(deserializer: Deserializer): ProjectDescription {
    val builder = ProjectDescription.Builder()
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val DATASETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Datasets"))
    val PROJECTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectArn"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DATASETS_DESCRIPTOR)
        field(PROJECTARN_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // CreationTimestamp is read as text holding epoch seconds. For example, 1600000000
                // becomes the instant that many seconds after the Unix epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = Instant.fromEpochSeconds(deserializeString())
                DATASETS_DESCRIPTOR.index -> builder.datasets = deserializer.deserializeList(DATASETS_DESCRIPTOR) {
                    // When the Datasets member is present it always yields a list, which is empty
                    // for [] and never null.
                    val datasets = mutableListOf<DatasetMetadata>()
                    while (hasNextElement()) {
                        // Null array entries are consumed and dropped, so [a, null, b] produces a
                        // two-element list.
                        if (nextHasValue()) {
                            datasets.add(deserializeDatasetMetadataDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    datasets
                }
                PROJECTARN_DESCRIPTOR.index -> builder.projectArn = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                // The end of the object stops the loop, and unknown members are skipped rather
                // than causing a failure.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
