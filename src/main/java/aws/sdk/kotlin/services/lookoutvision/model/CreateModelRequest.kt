/*
 * Holds the inputs for creating a model version as an immutable value with six nullable fields.
 * Callers fill a Builder through the companion invoke lambda, and build passes that Builder to the
 * private constructor, which reads each field once. copy seeds a new Builder from an existing
 * request so that single fields can be changed. equals, hashCode and toString cover all six fields
 * in the same order.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * Creates a new version of a model within a project.
 */
class CreateModelRequest private constructor(builder: Builder) {
    val clientToken: String? = builder.clientToken
    val description: String? = builder.description
    val kmsKeyId: String? = builder.kmsKeyId
    val outputConfig: OutputConfig? = builder.outputConfig
    val projectName: String? = builder.projectName
    /**
     * Equality of tags follows List equality, so order matters: the same Tag values in a different
     * order make two requests unequal.
     */
    val tags: List<Tag>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateModelRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateModelRequest(")
        append("clientToken=$clientToken,")
        append("description=$description,")
        append("kmsKeyId=$kmsKeyId,")
        append("outputConfig=$outputConfig,")
        append("projectName=$projectName,")
        append("tags=$tags)")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + h, using 0 for null. If only
     * projectName is set, it adds its hash h, and the one later term (tags, null) multiplies that
     * by 31. The result is then 31 * projectName.hashCode().
     */
    override fun hashCode(): Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyId?.hashCode() ?: 0)
        result = 31 * result + (outputConfig?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateModelRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        if (kmsKeyId != other.kmsKeyId) return false
        if (outputConfig != other.outputConfig) return false
        if (projectName != other.projectName) return false
        if (tags != other.tags) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): CreateModelRequest = Builder(this).apply(block).build()

    class Builder {
        var clientToken: String? = null
        var description: String? = null
        var kmsKeyId: String? = null
        var outputConfig: OutputConfig? = null
        var projectName: String? = null
        var tags: List<Tag>? = null

        constructor()
        @PublishedApi
        internal constructor(x: CreateModelRequest) : this() {
            this.clientToken = x.clientToken
            this.description = x.description
            this.kmsKeyId = x.kmsKeyId
            this.outputConfig = x.outputConfig
            this.projectName = x.projectName
            this.tags = x.tags
        }
        @PublishedApi
        internal fun build(): CreateModelRequest = CreateModelRequest(this)
    }
}
