// Plays the caller's part: builds a request for each operation that has a serializer and prints
// what would be sent, then hands each deserializer a response written here and prints the result.
package aws.sdk.kotlin.services.lookoutvision.example

import aws.sdk.kotlin.services.lookoutvision.model.CreateModelRequest
import aws.sdk.kotlin.services.lookoutvision.model.ListDatasetEntriesRequest
import aws.sdk.kotlin.services.lookoutvision.model.LookoutVisionException
import aws.sdk.kotlin.services.lookoutvision.model.OutputConfig
import aws.sdk.kotlin.services.lookoutvision.model.S3Location
import aws.sdk.kotlin.services.lookoutvision.model.StartModelRequest
import aws.sdk.kotlin.services.lookoutvision.model.Tag
import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesRequest
import aws.sdk.kotlin.services.lookoutvision.transform.CreateModelOperationSerializer
import aws.sdk.kotlin.services.lookoutvision.transform.CreateProjectOperationDeserializer
import aws.sdk.kotlin.services.lookoutvision.transform.ListDatasetEntriesOperationDeserializer
import aws.sdk.kotlin.services.lookoutvision.transform.ListDatasetEntriesOperationSerializer
import aws.sdk.kotlin.services.lookoutvision.transform.StartModelOperationDeserializer
import aws.sdk.kotlin.services.lookoutvision.transform.StartModelOperationSerializer
import aws.sdk.kotlin.services.lookoutvision.transform.StartModelPackagingJobOperationDeserializer
import aws.sdk.kotlin.services.lookoutvision.transform.UpdateDatasetEntriesOperationDeserializer
import aws.sdk.kotlin.services.lookoutvision.transform.UpdateDatasetEntriesOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant

/**
 * main runs each serializer and then each deserializer once, in order, passing every call the same
 * ExecutionContext. It prints each result before making the next call.
 */
suspend fun main() {
    // One context is created and passed to every serialize and deserialize call below, so any
    // attributes one call places in it are visible to the calls after it.
    val context = ExecutionContext()

    // The request is built with the companion invoke lambda. Fields not set here, such as
    // kmsKeyId, stay null.
    show(CreateModelOperationSerializer().serialize(context, CreateModelRequest {
        projectName = "demo"
        clientToken = "token-1"
        description = "first model"
        outputConfig = OutputConfig { s3Location = S3Location { bucket = "models"; prefix = "demo/" } }
        tags = listOf(Tag { key = "team"; value = "vision" })
    }))
    show(ListDatasetEntriesOperationSerializer().serialize(context, ListDatasetEntriesRequest {
        projectName = "demo"
        datasetType = "train"
        afterCreationDate = Instant.fromEpochSeconds("1637900000")
        labeled = true
        maxResults = 10
    }))
    // minInferenceUnits is set to 2, and modelVersion is given as the text "1", not a number.
    show(StartModelOperationSerializer().serialize(context, StartModelRequest { projectName = "demo"; modelVersion = "1"; minInferenceUnits = 2 }))
    show(UpdateDatasetEntriesOperationSerializer().serialize(context, UpdateDatasetEntriesRequest {
        projectName = "demo"
        datasetType = "train"
        // changes is given as raw bytes. The JSON text is turned into a ByteArray with
        // encodeToByteArray, which uses UTF-8.
        changes = """{"source-ref":"a.jpg"}""".encodeToByteArray()
    }))

    // Each deserializer gets a 200 response whose JSON body is written inline. The printed line is
    // the toString of whatever object the deserializer returns.
    println(CreateProjectOperationDeserializer().deserialize(context, response(200, """{"ProjectMetadata":{"CreationTimestamp":1637900000,"ProjectArn":"arn:demo","ProjectName":"demo"}}""")))
    // The single dataset entry is itself JSON text inside a JSON string, so its inner quotes are
    // escaped within the raw string body.
    println(ListDatasetEntriesOperationDeserializer().deserialize(context, response(200, """{"DatasetEntries":["{\"source-ref\":\"a.jpg\"}"],"NextToken":"page-2"}""")))
    println(StartModelOperationDeserializer().deserialize(context, response(200, """{"Status":"STARTING_HOSTING"}""")))
    println(StartModelPackagingJobOperationDeserializer().deserialize(context, response(200, """{"JobName":"package-1"}""")))
    println(UpdateDatasetEntriesOperationDeserializer().deserialize(context, response(200, """{"Status":"UPDATE_IN_PROGRESS"}""")))
    // This case uses status 402 and a body that names an error code. Only LookoutVisionException
    // and its subclasses are caught, so anything else thrown propagates out of main.
    try {
        StartModelOperationDeserializer().deserialize(context, response(402, """{"code":"ServiceQuotaExceededException","Message":"Too many units","QuotaCode":"L-1","ResourceId":"demo","ResourceType":"MODEL","ServiceCode":"vision"}"""))
    } catch (e: LookoutVisionException) {
        // Printing e uses the exception's toString. For classes such as ConflictException that is
        // ClassName(message=...).
        println(e)
    }
}

/**
 * show prints the method and URL on one line, then one indented line per header, then the body
 * text.
 */
private fun show(request: HttpRequestBuilder) {
    println("${request.method} ${request.url}")
    // Each header entry is printed as its first and second components. The body is printed only
    // when it is a ByteArrayContent, so any other body type, or no body, prints nothing.
    request.headers.entries.forEach { println("  ${it.first}: ${it.second}") }
    (request.body as? ByteArrayContent)?.let { println("  ${it.bytes.decodeToString()}") }
}

/**
 * Builds a response with the given status, no headers and the body text encoded as UTF-8 bytes.
 * The deserializers therefore see only what is written in this file, and nothing reaches the
 * network.
 */
private fun response(status: Int, body: String) = HttpResponse(HttpStatusCode(status), emptyMap(), ByteArrayContent(body.encodeToByteArray()))
