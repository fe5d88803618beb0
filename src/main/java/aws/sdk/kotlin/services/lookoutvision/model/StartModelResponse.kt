/*
 * Immutable response holding the model's status, built only through the Builder via the companion
 * invoke or copy. equals and hashCode depend on status alone, using ModelStatus's own equality,
 * and a missing status hashes to 0 and prints as status=null.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The hosting status of the model after the start request.
 */
class StartModelResponse private constructor(builder: Builder) {
    val status: ModelStatus? = builder.status

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StartModelResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartModelResponse(")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StartModelResponse

        // Two responses are equal when both statuses are null or both are equal ModelStatus
        // values.
        if (status != other.status) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): StartModelResponse = Builder(this).apply(block).build()

    class Builder {
        var status: ModelStatus? = null

        constructor()
        @PublishedApi
        internal constructor(x: StartModelResponse) : this() {
            this.status = x.status
        }
        @PublishedApi
        internal fun build(): StartModelResponse = StartModelResponse(this)
    }
}
