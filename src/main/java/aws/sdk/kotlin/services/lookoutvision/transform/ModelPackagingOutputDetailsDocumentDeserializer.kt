/*
 * Reads a JSON object into a ModelPackagingOutputDetails. Its only known key, Greengrass, has its
 * nested object handed to the Greengrass output details reader, and any other key is skipped.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingOutputDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeModelPackagingOutputDetailsDocument(deserializer: Deserializer): ModelPackagingOutputDetails {
    val builder = ModelPackagingOutputDetails.Builder()
    val GREENGRASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Greengrass"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(GREENGRASS_DESCRIPTOR)

        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested reader continues from the
                // current position in the stream. It consumes the whole Greengrass object before
                // this loop looks for the next key.
                GREENGRASS_DESCRIPTOR.index -> builder.greengrass = deserializeGreengrassOutputDetailsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
