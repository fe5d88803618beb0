// Stand-in for the runtime's execution context: only the members the client calls.
package aws.smithy.kotlin.runtime.client

import java.util.UUID

class ExecutionContext

fun interface IdempotencyTokenProvider {
    fun generateToken(): String
}

// Each call of generateToken gives a fresh random token.
val ExecutionContext.idempotencyTokenProvider: IdempotencyTokenProvider
    get() = IdempotencyTokenProvider { UUID.randomUUID().toString() }
