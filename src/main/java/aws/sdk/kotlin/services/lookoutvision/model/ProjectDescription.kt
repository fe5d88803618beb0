/*
 * Immutable record of a project's creation time, dataset list, ARN and name, created only through
 * its Builder by the companion invoke or by copy. Both apply a block to a Builder and then call
 * build, and the private constructor reads each Builder field once, so reassigning a Builder field
 * afterwards does not change an instance already built. equals, hashCode and toString cover all
 * four properties in the same order.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Describes a project, with the datasets it holds.
 */
class ProjectDescription private constructor(builder: Builder) {
    val creationTimestamp: Instant? = builder.creationTimestamp
    val datasets: List<DatasetMetadata>? = builder.datasets
    val projectArn: String? = builder.projectArn
    val projectName: String? = builder.projectName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ProjectDescription = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProjectDescription(")
        append("creationTimestamp=$creationTimestamp,")
        append("datasets=$datasets,")
        append("projectArn=$projectArn,")
        append("projectName=$projectName)")
    }

    override fun hashCode(): Int {
        var result = creationTimestamp?.hashCode() ?: 0
        // Standard 31-multiplier fold: with only projectName set, result is
        // 31*(31*(31*0+0)+0)+projectName.hashCode(), so each null member adds 0 at its step
        // instead of being skipped, and member order affects the result.
        result = 31 * result + (datasets?.hashCode() ?: 0)
        result = 31 * result + (projectArn?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProjectDescription

        if (creationTimestamp != other.creationTimestamp) return false
        // List equality compares element by element in order, so two descriptions holding equal
        // datasets in a different order are not equal.
        if (datasets != other.datasets) return false
        if (projectArn != other.projectArn) return false
        if (projectName != other.projectName) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ProjectDescription = Builder(this).apply(block).build()

    class Builder {
        var creationTimestamp: Instant? = null
        var datasets: List<DatasetMetadata>? = null
        var projectArn: String? = null
        var projectName: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: ProjectDescription) : this() {
            this.creationTimestamp = x.creationTimestamp
            this.datasets = x.datasets
            this.projectArn = x.projectArn
            this.projectName = x.projectName
        }
        @PublishedApi
        internal fun build(): ProjectDescription = ProjectDescription(this)
    }
}
