/*
 * Writes an OutputConfig as a JSON object whose only member is S3Location, and hands the nested
 * value to serializeS3LocationDocument.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.OutputConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOutputConfigDocument(serializer: Serializer, input: OutputConfig) {
    val S3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3LOCATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null s3Location is left out of the object entirely rather than written as null, so a
        // config without it serializes as an empty object.
        input.s3Location?.let { field(S3LOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
    }
}
