/*
 * Reads a JSON object into a ProjectMetadata using the same member-by-member loop, but it
 * recognises only CreationTimestamp, ProjectArn and ProjectName and has no nested lists.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ProjectMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeProjectMetadataDocument(deserializer: Deserializer): ProjectMetadata {
    val builder = ProjectMetadata.Builder()
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val PROJECTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectArn"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectName"))
    // The when below compares against the indices these descriptors carry once they are registered
    // here, so every member that is read needs its descriptor added to this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(PROJECTARN_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp token is read as text and converted with Instant.fromEpochSeconds,
                // so 1600000000 becomes that many seconds past the epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = Instant.fromEpochSeconds(deserializeString())
                PROJECTARN_DESCRIPTOR.index -> builder.projectArn = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                // Unknown members go to skipValue, and any member missing from the input leaves
                // its builder property unassigned when build runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
