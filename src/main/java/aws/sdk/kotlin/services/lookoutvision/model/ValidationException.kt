/*
 * Exception carrying an optional message that is taken from a Builder and stored as the Throwable
 * message. It is created through the companion invoke or copy, like the model classes. Its init
 * block tags the error metadata as a client-side error type.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The input fails to satisfy the constraints imposed by an AWS service.
 */
class ValidationException private constructor(builder: Builder) : LookoutVisionException() {
    override val message: String? = builder.message
    /**
     * This runs on every construction, including copy, so each instance's metadata records
     * ErrorType.Client.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    /**
     * Only message is compared, so two instances with different stack traces or metadata still
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ValidationException = Builder(this).apply(block).build()
    class Builder {
        var message: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ValidationException = Builder().apply(block).build()
    }
}
