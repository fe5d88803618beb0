/*
 * Turns a quota-exceeded error response into a ServiceQuotaExceededException. The HttpDeserialize
 * class reads the whole body and, only if one is present, hands the bytes and a fresh Builder to
 * deserializeServiceQuotaExceededExceptionError, which fills the Builder in place before the class
 * builds the exception. This exception reads five members, so it parses the body itself instead of
 * using deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ResourceType
import aws.sdk.kotlin.services.lookoutvision.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // When readAll gives null the parse step is skipped and every member of the built
        // exception stays null.
        response.body.readAll()?.let { deserializeServiceQuotaExceededExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Mutates the passed Builder and returns nothing, so the caller must call build after it returns.
 */
internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val QUOTACODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QuotaCode"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(QUOTACODE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                QUOTACODE_DESCRIPTOR.index -> builder.quotaCode = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                // ResourceType is turned into its enum through ResourceType.fromValue; the other
                // members are stored as the strings read.
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = ResourceType.fromValue(deserializeString())
                SERVICECODE_DESCRIPTOR.index -> builder.serviceCode = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
