/*
 * Wraps the single projectMetadata value returned after a project is created, in an immutable
 * object built through its Builder. Both the companion invoke and copy end in build. Equality,
 * hashing and toString all rest on that one field, and a null field hashes to 0.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The result of creating a project.
 */
class CreateProjectResponse private constructor(builder: Builder) {
    val projectMetadata: ProjectMetadata? = builder.projectMetadata

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateProjectResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateProjectResponse(")
        append("projectMetadata=$projectMetadata)")
    }

    override fun hashCode(): Int {
        var result = projectMetadata?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateProjectResponse

        // Delegates to ProjectMetadata's own equals, so two responses are equal exactly when their
        // metadata objects are equal or both are null.
        if (projectMetadata != other.projectMetadata) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateProjectResponse = Builder(this).apply(block).build()

    class Builder {
        var projectMetadata: ProjectMetadata? = null

        constructor()
        @PublishedApi
        internal constructor(x: CreateProjectResponse) : this() {
            this.projectMetadata = x.projectMetadata
        }
        @PublishedApi
        internal fun build(): CreateProjectResponse = CreateProjectResponse(this)
    }
}
