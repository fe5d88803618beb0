/*
 * Describes a dataset as an immutable object with four nullable fields: a creation time, a type
 * and a status with its message. Values are assembled in a Builder and passed once to the private
 * constructor. copy reopens an existing instance as a Builder so fields can be changed. status
 * uses DatasetStatus, whose SdkUnknown case can hold status text that has no named case.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Summary information for a dataset.
 */
class DatasetMetadata private constructor(builder: Builder) {
    val creationTimestamp: Instant? = builder.creationTimestamp
    val datasetType: String? = builder.datasetType
    val status: DatasetStatus? = builder.status
    val statusMessage: String? = builder.statusMessage

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DatasetMetadata = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DatasetMetadata(")
        append("creationTimestamp=$creationTimestamp,")
        append("datasetType=$datasetType,")
        append("status=$status,")
        append("statusMessage=$statusMessage)")
    }

    /**
     * Combines the four fields as 31 * result + h, with nulls as 0. For example, if only
     * statusMessage is set, the result is just statusMessage.hashCode(), because it is the last
     * term and nothing multiplies it afterwards.
     */
    override fun hashCode(): Int {
        var result = creationTimestamp?.hashCode() ?: 0
        result = 31 * result + (datasetType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DatasetMetadata

        if (creationTimestamp != other.creationTimestamp) return false
        if (datasetType != other.datasetType) return false
        // Named DatasetStatus cases are singleton objects and compare by identity. SdkUnknown is a
        // data class, so two SdkUnknown values with the same text compare equal.
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): DatasetMetadata = Builder(this).apply(block).build()

    class Builder {
        var creationTimestamp: Instant? = null
        var datasetType: String? = null
        var status: DatasetStatus? = null
        var statusMessage: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: DatasetMetadata) : this() {
            this.creationTimestamp = x.creationTimestamp
            this.datasetType = x.datasetType
            this.status = x.status
            this.statusMessage = x.statusMessage
        }
        @PublishedApi
        internal fun build(): DatasetMetadata = DatasetMetadata(this)
    }
}
