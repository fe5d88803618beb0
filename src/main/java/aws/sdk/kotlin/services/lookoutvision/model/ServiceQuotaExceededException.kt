/*
 * Describes a quota-exceeded error as an immutable exception whose five optional fields are set
 * only through the nested Builder. Callers build one with the companion invoke block, or derive a
 * variant with copy, which seeds a Builder from an existing instance. equals, hashCode and
 * toString all cover the same five fields. Every construction tags the inherited error metadata as
 * a client error.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The response is including too much data, or a service quota was exceeded.
 */
class ServiceQuotaExceededException private constructor(builder: Builder) : LookoutVisionException() {
    override val message: kotlin.String? = builder.message
    val quotaCode: kotlin.String? = builder.quotaCode
    val resourceId: kotlin.String? = builder.resourceId
    /**
     * This field is nullable like the others. Equality on it depends on the known ResourceType
     * values being singletons and on the SdkUnknown data class comparing by value.
     */
    val resourceType: aws.sdk.kotlin.services.lookoutvision.model.ResourceType? = builder.resourceType
    val serviceCode: kotlin.String? = builder.serviceCode

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=$message,")
        append("quotaCode=$quotaCode,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType,")
        append("serviceCode=$serviceCode")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step and uses 0 for a
     * null field, so two instances that equals treats as equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (quotaCode?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServiceQuotaExceededException

        if (message != other.message) return false
        if (quotaCode != other.quotaCode) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false
        if (serviceCode != other.serviceCode) return false

        return true
    }

    /**
     * With an empty block, copy returns a new instance equal to this one. Fields set in the block
     * replace the copied values.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ServiceQuotaExceededException = Builder(this).apply(block).build()

    class Builder {
        var message: kotlin.String? = null
        var quotaCode: kotlin.String? = null
        var resourceId: kotlin.String? = null
        var resourceType: aws.sdk.kotlin.services.lookoutvision.model.ResourceType? = null
        var serviceCode: kotlin.String? = null

        constructor()
        @PublishedApi
        internal constructor(x: ServiceQuotaExceededException) : this() {
            this.message = x.message
            this.quotaCode = x.quotaCode
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
            this.serviceCode = x.serviceCode
        }
        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)
    }

    /**
     * This runs after the property initialisers and sets ErrorType to Client in the inherited
     * metadata.
     */
    init {
        this.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }
}
