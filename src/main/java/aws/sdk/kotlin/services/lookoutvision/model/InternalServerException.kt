/*
 * Models a failure on the service side as a LookoutVisionException subclass whose metadata marks
 * it as a server error, unlike the client-tagged exceptions in this package. New instances come
 * only from the Builder, through the companion invoke or copy. message alone decides equality, the
 * hash and the printed form.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The service failed while handling the request.
 */
class InternalServerException private constructor(builder: Builder) : LookoutVisionException() {
    override val message: String? = builder.message
    init {
        // Written during construction, so an instance made any way, copy included, reports
        // ErrorType.Server in sdkErrorMetadata.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, the same as every other instance with a null message.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): InternalServerException = Builder(this).apply(block).build()
    class Builder {
        var message: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InternalServerException = Builder().apply(block).build()
    }
}
