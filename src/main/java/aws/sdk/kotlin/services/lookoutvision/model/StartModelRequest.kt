/*
 * Immutable input for starting a model, holding client token, minimum inference units, model
 * version and project name, all optional at this level. Callers fill a Builder in the companion
 * invoke block, or through copy starting from an existing request, and build hands the Builder to
 * the private constructor. equals, hashCode and toString cover all four fields in declaration
 * order.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * Starts hosting a model version.
 */
class StartModelRequest private constructor(builder: Builder) {
    val clientToken: String? = builder.clientToken
    /**
     * minInferenceUnits is a nullable Int with no range check in this class, so a zero or negative
     * value set on the Builder is kept as given.
     */
    val minInferenceUnits: Int? = builder.minInferenceUnits
    val modelVersion: String? = builder.modelVersion
    val projectName: String? = builder.projectName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartModelRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartModelRequest(")
        append("clientToken=$clientToken,")
        append("minInferenceUnits=$minInferenceUnits,")
        append("modelVersion=$modelVersion,")
        append("projectName=$projectName)")
    }

    override fun hashCode(): Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (minInferenceUnits?.hashCode() ?: 0)
        result = 31 * result + (modelVersion?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartModelRequest

        if (clientToken != other.clientToken) return false
        if (minInferenceUnits != other.minInferenceUnits) return false
        if (modelVersion != other.modelVersion) return false
        if (projectName != other.projectName) return false

        return true
    }

    /**
     * copy carries all four fields over before the block runs, so a block that sets only
     * modelVersion keeps the same clientToken, minInferenceUnits and projectName.
     */
    inline fun copy(block: Builder.() -> Unit = {}): StartModelRequest = Builder(this).apply(block).build()

    class Builder {
        var clientToken: String? = null
        var minInferenceUnits: Int? = null
        var modelVersion: String? = null
        var projectName: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: StartModelRequest) : this() {
            this.clientToken = x.clientToken
            this.minInferenceUnits = x.minInferenceUnits
            this.modelVersion = x.modelVersion
            this.projectName = x.projectName
        }
        @PublishedApi
        internal fun build(): StartModelRequest = StartModelRequest(this)
    }
}
