package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.util.encodeBase64String

internal fun serializeUpdateDatasetEntriesOperationBody(context: ExecutionContext, input: UpdateDatasetEntriesRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val CHANGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("Changes"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANGES_DESCRIPTOR)
        
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Changes is a blob, so it is sent as a base64 string. When it is null, the field is left
        // out of the JSON object entirely.
        input.changes?.let { field(CHANGES_DESCRIPTOR, it.encodeBase64String()) }
        
    }
    return serializer.toByteArray()
}
