/*
 * Reads one JSON object into a GreengrassOutputDetails, taking ComponentName and ComponentVersion
 * as strings and leaving either null when absent. The descriptors are rebuilt on every call and
 * serve only to dispatch each field index returned by findNextFieldIndex. Unrecognised fields are
 * passed over with skipValue, and a null index ends the loop, after which the Builder is built and
 * returned.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.GreengrassOutputDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeGreengrassOutputDetailsDocument(deserializer: Deserializer): GreengrassOutputDetails {
    val builder = GreengrassOutputDetails.Builder()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentName"))
    val COMPONENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ComponentVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                COMPONENTVERSION_DESCRIPTOR.index -> builder.componentVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
