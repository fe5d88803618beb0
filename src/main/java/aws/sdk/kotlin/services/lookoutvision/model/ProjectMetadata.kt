/*
 * Immutable summary of a project with creation time, ARN and name but no dataset list, made
 * through the Builder via the companion invoke or copy. The private constructor copies each
 * Builder field once, and equals, hashCode and toString use all three properties, with a null
 * property counting as 0 in the hash.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Metadata about a project.
 */
class ProjectMetadata private constructor(builder: Builder) {
    val creationTimestamp: Instant? = builder.creationTimestamp
    val projectArn: String? = builder.projectArn
    val projectName: String? = builder.projectName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ProjectMetadata = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProjectMetadata(")
        append("creationTimestamp=$creationTimestamp,")
        append("projectArn=$projectArn,")
        append("projectName=$projectName)")
    }

    override fun hashCode(): Int {
        // With all three members null the hash is 0; with only projectName set it equals
        // projectName.hashCode(), since the earlier zeros stay zero when multiplied by 31.
        var result = creationTimestamp?.hashCode() ?: 0
        result = 31 * result + (projectArn?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProjectMetadata

        if (creationTimestamp != other.creationTimestamp) return false
        if (projectArn != other.projectArn) return false
        if (projectName != other.projectName) return false

        return true
    }

    /**
     * copy seeds a Builder from this instance through the internal constructor, so an empty block
     * yields a separate instance that is equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ProjectMetadata = Builder(this).apply(block).build()

    class Builder {
        var creationTimestamp: Instant? = null
        var projectArn: String? = null
        var projectName: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: ProjectMetadata) : this() {
            this.creationTimestamp = x.creationTimestamp
            this.projectArn = x.projectArn
            this.projectName = x.projectName
        }
        @PublishedApi
        internal fun build(): ProjectMetadata = ProjectMetadata(this)
    }
}
