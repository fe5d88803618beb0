/*
 * Immutable response holding the possibly null name of a started packaging job, built only through
 * the Builder that the companion invoke and copy drive. Equality, hashing and toString depend on
 * jobName alone, so responses with equal names behave as the same map key, and a null name hashes
 * to 0.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The name of the model packaging job that was started.
 */
class StartModelPackagingJobResponse private constructor(builder: Builder) {
    val jobName: String? = builder.jobName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartModelPackagingJobResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartModelPackagingJobResponse(")
        append("jobName=$jobName)")
    }

    override fun hashCode(): Int {
        var result = jobName?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartModelPackagingJobResponse

        if (jobName != other.jobName) return false

        return true
    }

    /**
     * A copy with an empty block gives a new instance equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): StartModelPackagingJobResponse = Builder(this).apply(block).build()

    class Builder {
        var jobName: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: StartModelPackagingJobResponse) : this() {
            this.jobName = x.jobName
        }
        @PublishedApi
        internal fun build(): StartModelPackagingJobResponse = StartModelPackagingJobResponse(this)
    }
}
