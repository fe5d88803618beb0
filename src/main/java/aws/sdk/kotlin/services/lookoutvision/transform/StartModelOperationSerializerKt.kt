@file:JvmName("StartModelOperationSerializerKt")

package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.StartModelRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartModelOperationBody(context: ExecutionContext, input: StartModelRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call; the wire name "MinInferenceUnits" must match the
    // service's JSON key exactly.
    val MININFERENCEUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinInferenceUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MININFERENCEUNITS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null count leaves the field out, so the body becomes an empty object "{}" rather than
        // holding a null value.
        input.minInferenceUnits?.let { field(MININFERENCEUNITS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
