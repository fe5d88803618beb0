@file:JvmName("CreateModelOperationSerializerKt")

package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateModelRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds only the JSON body. The project name and client token go into the path and header
 * instead.
 */
internal fun serializeCreateModelOperationBody(context: ExecutionContext, input: CreateModelRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val OUTPUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputConfig"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(OUTPUTCONFIG_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null; with only description set
        // the body is {"Description":"..."}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        input.outputConfig?.let { field(OUTPUTCONFIG_DESCRIPTOR, it, ::serializeOutputConfigDocument) }
        // Only a null tags list is skipped; an empty list is still written as "Tags":[].
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el in it) {
                    // Each tag is written in list order through serializeTagDocument.
                    serializeSdkSerializable(el.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
