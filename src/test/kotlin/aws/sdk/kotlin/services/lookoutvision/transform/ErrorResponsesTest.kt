/*
 * Checks that the operation deserializers turn failed responses into thrown exceptions. Known
 * codes become the exception class of the same name, unknown codes become the base
 * LookoutVisionException, and bodies that are not JSON become a base exception that carries the
 * parse failure. A fixed table pairs each operation's deserializer with the codes it must
 * recognise. The tests loop over that table and pass the operation name as the assertion message,
 * so a failure names its operation. Every case goes through failure, which feeds the deserializer
 * a status-400 response.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.LookoutVisionException
import aws.sdk.kotlin.services.lookoutvision.model.ResourceType
import aws.sdk.kotlin.services.lookoutvision.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ErrorResponsesTest {
    /**
     * The six codes every operation in the table recognises. The exception class names must match
     * these strings exactly, because the test compares them with simpleName.
     */
    private val common = listOf(
        "ThrottlingException", "AccessDeniedException", "InternalServerException", "ValidationException",
        "ConflictException", "ResourceNotFoundException",
    )

    // Each operation's deserializer, with the error codes that it maps to a typed exception.
    private val operations: Map<String, Pair<HttpDeserialize<*>, List<String>>> = mapOf(
        "CreateProject" to (CreateProjectOperationDeserializer() to common + "ServiceQuotaExceededException"),
        "ListDatasetEntries" to (ListDatasetEntriesOperationDeserializer() to common),
        "StartModel" to (StartModelOperationDeserializer() to common + "ServiceQuotaExceededException"),
        "StartModelPackagingJob" to (StartModelPackagingJobOperationDeserializer() to common + "ServiceQuotaExceededException"),
        "UpdateDatasetEntries" to (UpdateDatasetEntriesOperationDeserializer() to common),
    )

    /**
     * Returns the thrown exception typed as LookoutVisionException. The test fails if the
     * deserializer returns normally or throws a type outside that class tree.
     */
    private fun failure(deserializer: HttpDeserialize<*>, body: String, headers: Map<String, String> = emptyMap()) =
        assertFailsWith<LookoutVisionException> { runBlocking { deserializer.deserialize(context, response(400, body, headers)) } }

    @Test
    fun serviceQuotaExceededKeepsItsFields() {
        // The body has no code key, so the code comes only from the X-Amzn-ErrorType header. The
        // unknown Other key is skipped, and MODEL reads as ResourceType.Model.
        val error = failure(
            StartModelOperationDeserializer(),
            """{"Message":"Too many units","QuotaCode":"L-1","ResourceId":"demo","ResourceType":"MODEL","ServiceCode":"vision","Other":[1]}""",
            mapOf("X-Amzn-ErrorType" to "ServiceQuotaExceededException"),
        )
        assertEquals(
            ServiceQuotaExceededException {
                message = "Too many units"; quotaCode = "L-1"; resourceId = "demo"; resourceType = ResourceType.Model; serviceCode = "vision"
            },
            error,
        )
    }

    @Test
    fun eachOperationMapsItsErrorCodesToTypedExceptions() {
        for ((operation, entry) in operations) {
            val (deserializer, codes) = entry
            for (code in codes) {
                // The code sits in the body's code key and the text in a capitalised Message key.
                // A code such as ConflictException must yield a class whose simple name is exactly
                // ConflictException.
                val error = failure(deserializer, """{"code":"$code","Message":"m-$code"}""")
                assertEquals(code, error::class.simpleName, operation)
                assertEquals("m-$code", error.message, operation)
            }
        }
    }

    @Test
    fun unknownCodeBecomesServiceExceptionWithServerMessage() {
        for ((operation, entry) in operations) {
            // A lowercase message key is read as well. The result must be exactly the base class,
            // not a subclass.
            val error = failure(entry.first, """{"code":"BrandNewException","message":"from server"}""")
            assertEquals(LookoutVisionException::class, error::class, operation)
            assertEquals("from server", error.message, operation)
        }
    }

    @Test
    fun bodyThatIsNotJsonKeepsTheParseFailure() {
        for ((operation, entry) in operations) {
            // An HTML body must not escape as a raw parse error. It becomes the base exception
            // with a fixed message, and the parse failure is kept as its cause.
            val error = failure(entry.first, "<html>Bad Gateway</html>")
            assertEquals(LookoutVisionException::class, error::class, operation)
            assertEquals("Failed to parse response as 'restJson1' error", error.message, operation)
            assertNotNull(error.cause, operation)
        }
    }
}
