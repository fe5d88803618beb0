// Stand-in for the runtime's service exception and error metadata: only the members the client calls.
package aws.smithy.kotlin.runtime

open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    enum class ErrorType { Client, Server, Unknown }
}

class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        const val ErrorType: String = "ErrorType"
        const val ErrorCode: String = "ErrorCode"
        const val ErrorMessage: String = "ErrorMessage"
        const val ProtocolResponse: String = "ProtocolResponse"
    }
}
