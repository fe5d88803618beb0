/*
 * Reads a JSON object into an OutputConfig. Its only known key, S3Location, is parsed by the S3
 * location reader; unknown keys are skipped, and the loop ends when the object does.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.OutputConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeOutputConfigDocument(deserializer: Deserializer): OutputConfig {
    val builder = OutputConfig.Builder()
    val S3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(S3LOCATION_DESCRIPTOR)

        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested S3Location object is read from the same deserializer, so it is
                // consumed in full before the next key is sought.
                S3LOCATION_DESCRIPTOR.index -> builder.s3Location = deserializeS3LocationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
