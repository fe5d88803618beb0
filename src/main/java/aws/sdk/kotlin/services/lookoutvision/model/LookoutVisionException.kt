package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every exception that the service's errors become; an error with no modelled
 * exception is thrown as this class itself.
 */
open class LookoutVisionException : ServiceException {
    /**
     * Subclasses use this form and supply message by overriding it.
     */
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
