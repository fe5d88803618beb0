/*
 * Service exception for rate-limited requests carrying only a message, built through its Builder
 * via the companion invoke or copy. Each instance is marked as a client error in its inherited SDK
 * error metadata as it is constructed, and equals and hashCode go by the message alone.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was denied because the rate of requests was too high.
 */
class ThrottlingException private constructor(builder: Builder) : LookoutVisionException() {
    override val message: String? = builder.message
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ThrottlingException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ThrottlingException

        if (message != other.message) return false

        return true
    }

    /**
     * copy carries over only the message; other error metadata on this instance is not copied,
     * though the init block marks the new instance as a client error again.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ThrottlingException = Builder(this).apply(block).build()
    class Builder {
        var message: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: ThrottlingException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ThrottlingException = Builder().apply(block).build()
    }
}
