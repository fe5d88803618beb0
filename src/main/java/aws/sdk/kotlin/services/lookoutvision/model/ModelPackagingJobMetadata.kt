/*
 * Summarizes one model packaging job as an immutable object with nine nullable fields, covering
 * its identity, its state and two timestamps. A Builder gathers the values through the companion
 * invoke lambda, and build passes it once to the private constructor. copy seeds a Builder from an
 * existing instance so that chosen fields can change. All nine fields take part in equals,
 * hashCode and toString, always in declaration order.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Metadata about a model packaging job.
 */
class ModelPackagingJobMetadata private constructor(builder: Builder) {
    val creationTimestamp: Instant? = builder.creationTimestamp
    val jobName: String? = builder.jobName
    val lastUpdatedTimestamp: Instant? = builder.lastUpdatedTimestamp
    val modelPackagingJobDescription: String? = builder.modelPackagingJobDescription
    val modelPackagingMethod: String? = builder.modelPackagingMethod
    val modelVersion: String? = builder.modelVersion
    val projectName: String? = builder.projectName
    /**
     * status uses ModelPackagingJobStatus, so a state with no named case can still be held as
     * SdkUnknown with its text. statusMessage is kept separately as free text.
     */
    val status: ModelPackagingJobStatus? = builder.status
    val statusMessage: String? = builder.statusMessage

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ModelPackagingJobMetadata = Builder().apply(block).build()
    }

    /**
     * Prints every field on one line. status prints as its raw text because
     * ModelPackagingJobStatus.toString returns value, for example status=RUNNING.
     */
    override fun toString(): String = buildString {
        append("ModelPackagingJobMetadata(")
        append("creationTimestamp=$creationTimestamp,")
        append("jobName=$jobName,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("modelPackagingJobDescription=$modelPackagingJobDescription,")
        append("modelPackagingMethod=$modelPackagingMethod,")
        append("modelVersion=$modelVersion,")
        append("projectName=$projectName,")
        append("status=$status,")
        append("statusMessage=$statusMessage)")
    }

    /**
     * Folds nine fields as result = 31 * result + h, with nulls as 0. If only jobName is set, with
     * hash h, each of the seven later null terms multiplies it by 31, giving h * 31^7. Since 31^7
     * = 27512614111, which is beyond Int range, the product wraps around in 32-bit arithmetic.
     */
    override fun hashCode(): Int {
        var result = creationTimestamp?.hashCode() ?: 0
        result = 31 * result + (jobName?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (modelPackagingJobDescription?.hashCode() ?: 0)
        result = 31 * result + (modelPackagingMethod?.hashCode() ?: 0)
        result = 31 * result + (modelVersion?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ModelPackagingJobMetadata

        if (creationTimestamp != other.creationTimestamp) return false
        if (jobName != other.jobName) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (modelPackagingJobDescription != other.modelPackagingJobDescription) return false
        if (modelPackagingMethod != other.modelPackagingMethod) return false
        if (modelVersion != other.modelVersion) return false
        if (projectName != other.projectName) return false
        // Named status cases compare by identity because they are singleton objects. SdkUnknown
        // compares by its text because it is a data class.
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ModelPackagingJobMetadata = Builder(this).apply(block).build()

    class Builder {
        var creationTimestamp: Instant? = null
        var jobName: String? = null
        var lastUpdatedTimestamp: Instant? = null
        var modelPackagingJobDescription: String? = null
        var modelPackagingMethod: String? = null
        var modelVersion: String? = null
        var projectName: String? = null
        var status: ModelPackagingJobStatus? = null
        var statusMessage: String? = null

        constructor()
        // The copy constructor carries over all nine fields, so copy { status = ... } changes only
        // the status and keeps the timestamps and names.
        @PublishedApi
        internal constructor(x: ModelPackagingJobMetadata) : this() {
            this.creationTimestamp = x.creationTimestamp
            this.jobName = x.jobName
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.modelPackagingJobDescription = x.modelPackagingJobDescription
            this.modelPackagingMethod = x.modelPackagingMethod
            this.modelVersion = x.modelVersion
            this.projectName = x.projectName
            this.status = x.status
            this.statusMessage = x.statusMessage
        }
        @PublishedApi
        internal fun build(): ModelPackagingJobMetadata = ModelPackagingJobMetadata(this)
    }
}
