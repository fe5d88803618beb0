/*
 * Checks that the operation deserializers and the shape document readers fill model objects from
 * JSON. Each body starts with noise, so every reader must skip unknown keys holding nested
 * objects, arrays or null before it reaches the keys it knows. Unknown keys inside nested objects
 * must be skipped the same way. Operation deserializers receive an in-memory response, while
 * document readers receive a JsonDeserializer through document. Results are compared with model
 * objects built directly, so any extra or missing member fails the test.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateProjectResponse
import aws.sdk.kotlin.services.lookoutvision.model.DatasetMetadata
import aws.sdk.kotlin.services.lookoutvision.model.DatasetStatus
import aws.sdk.kotlin.services.lookoutvision.model.GreengrassOutputDetails
import aws.sdk.kotlin.services.lookoutvision.model.ListDatasetEntriesResponse
import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingJobMetadata
import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingJobStatus
import aws.sdk.kotlin.services.lookoutvision.model.ModelPackagingOutputDetails
import aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance
import aws.sdk.kotlin.services.lookoutvision.model.ModelStatus
import aws.sdk.kotlin.services.lookoutvision.model.OutputConfig
import aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object
import aws.sdk.kotlin.services.lookoutvision.model.ProjectDescription
import aws.sdk.kotlin.services.lookoutvision.model.ProjectMetadata
import aws.sdk.kotlin.services.lookoutvision.model.ResourceType
import aws.sdk.kotlin.services.lookoutvision.model.S3Location
import aws.sdk.kotlin.services.lookoutvision.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.lookoutvision.model.StartModelPackagingJobResponse
import aws.sdk.kotlin.services.lookoutvision.model.StartModelResponse
import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class ResponseDeserializersTest {
    /**
     * The expected value for the JSON number 1637900000, built from epoch-second text so both
     * sides are Instant values.
     */
    private val created = Instant.fromEpochSeconds("1637900000")

    // Unknown keys holding an object and arrays, to be skipped before the known keys.
    private val noise = """"Extra":{"a":[1,{"b":null}]},"More":[[],{}],"""

    /**
     * Runs a document reader, such as deserializeProjectDescriptionDocument, over JSON text. The
     * reader's return type fixes T.
     */
    private fun <T> document(json: String, read: (Deserializer) -> T): T = read(JsonDeserializer(json.encodeToByteArray()))

    @Test
    fun createProjectReadsProjectMetadata() = runBlocking<Unit> {
        // The Other key inside ProjectMetadata must be skipped, and the number 1637900000 must
        // become the same Instant as created.
        val result = CreateProjectOperationDeserializer().deserialize(
            context,
            response(200, """{$noise"ProjectMetadata":{"CreationTimestamp":1637900000,"ProjectArn":"arn:p","ProjectName":"p","Other":1}}"""),
        )
        assertEquals(
            CreateProjectResponse { projectMetadata = ProjectMetadata { creationTimestamp = created; projectArn = "arn:p"; projectName = "p" } },
            result,
        )
    }

    @Test
    fun listDatasetEntriesReadsEntriesAndDropsNulls() = runBlocking<Unit> {
        // The null element is dropped, so three elements give two entries. The first entry is a
        // string holding escaped JSON and must stay that raw text, unparsed.
        val result = ListDatasetEntriesOperationDeserializer().deserialize(
            context,
            response(200, """{$noise"DatasetEntries":["{\"a\":1}",null,"b"],"NextToken":"page-2"}"""),
        )
        assertEquals(ListDatasetEntriesResponse { datasetEntries = listOf("{\"a\":1}", "b"); nextToken = "page-2" }, result)
    }

    @Test
    fun startModelReadsModelStatus() = runBlocking<Unit> {
        // Upper snake-case text maps to the matching enum variant, so STARTING_HOSTING maps to
        // StartingHosting.
        val result = StartModelOperationDeserializer().deserialize(context, response(200, """{$noise"Status":"STARTING_HOSTING"}"""))
        assertEquals(ModelStatus.StartingHosting, result.status)
    }

    @Test
    fun startModelPackagingJobReadsJobName() = runBlocking<Unit> {
        // Status 201 here and 202 in the next test are read as success, just like 200.
        val result = StartModelPackagingJobOperationDeserializer().deserialize(context, response(201, """{$noise"JobName":"package-1"}"""))
        assertEquals("package-1", result.jobName)
    }

    @Test
    fun updateDatasetEntriesReadsDatasetStatus() = runBlocking<Unit> {
        val result = UpdateDatasetEntriesOperationDeserializer().deserialize(context, response(202, """{$noise"Status":"UPDATE_IN_PROGRESS"}"""))
        assertEquals(DatasetStatus.UpdateInProgress, result.status)
    }

    @Test
    fun unknownStatusesBecomeSdkUnknown() = runBlocking<Unit> {
        // Values outside an enum's known set must not fail the read; they become SdkUnknown
        // holding the raw text. The same rule is checked through responses, nested documents and
        // an error body.
        val startModel = StartModelOperationDeserializer().deserialize(context, response(200, """{"Status":"PAUSED"}"""))
        val update = UpdateDatasetEntriesOperationDeserializer().deserialize(context, response(200, """{"Status":"ARCHIVED"}"""))
        val job = document("""{"Status":"QUEUED"}""", ::deserializeModelPackagingJobMetadataDocument)
        val dataset = document("""{"Status":"ARCHIVED"}""", ::deserializeDatasetMetadataDocument)
        assertEquals(ModelStatus.SdkUnknown("PAUSED"), startModel.status)
        assertEquals(DatasetStatus.SdkUnknown("ARCHIVED"), update.status)
        assertEquals(ModelPackagingJobStatus.SdkUnknown("QUEUED"), job.status)
        assertEquals(DatasetStatus.SdkUnknown("ARCHIVED"), dataset.status)
        // This error reader fills the given builder in place from the payload bytes rather than
        // returning a new object.
        val quota = ServiceQuotaExceededException.Builder()
        deserializeServiceQuotaExceededExceptionError(quota, """{"ResourceType":"WIDGET"}""".encodeToByteArray())
        assertEquals(ResourceType.SdkUnknown("WIDGET"), quota.resourceType)
        // Each unknown value prints as its raw text.
        assertEquals(
            listOf("PAUSED", "ARCHIVED", "QUEUED", "ARCHIVED", "WIDGET"),
            listOf(startModel.status, update.status, job.status, dataset.status, quota.resourceType).map { it.toString() },
        )
    }

    @Test
    fun successWithoutBodyGivesEmptyResults() = runBlocking<Unit> {
        // An empty success body must yield a response with every member unset, not a parse
        // failure.
        assertEquals(CreateProjectResponse {}, CreateProjectOperationDeserializer().deserialize(context, response(200, "")))
        assertEquals(ListDatasetEntriesResponse {}, ListDatasetEntriesOperationDeserializer().deserialize(context, response(200, "")))
        assertEquals(StartModelResponse {}, StartModelOperationDeserializer().deserialize(context, response(200, "")))
        assertEquals(StartModelPackagingJobResponse {}, StartModelPackagingJobOperationDeserializer().deserialize(context, response(200, "")))
        assertEquals(UpdateDatasetEntriesResponse {}, UpdateDatasetEntriesOperationDeserializer().deserialize(context, response(200, "")))
    }

    @Test
    fun nestedDocumentsAreRead() {
        // The null in Datasets is dropped, so three array elements give two entries. The second
        // entry has no timestamp or message, so those stay unset, and the X key in the first entry
        // is skipped.
        assertEquals(
            ProjectDescription {
                creationTimestamp = created
                projectArn = "arn:p"
                projectName = "p"
                datasets = listOf(
                    DatasetMetadata { creationTimestamp = created; datasetType = "train"; status = DatasetStatus.CreateComplete; statusMessage = "ok" },
                    DatasetMetadata { datasetType = "test"; status = DatasetStatus.CreateFailed },
                )
            },
            document(
                """{$noise"CreationTimestamp":1637900000,"Datasets":[{"CreationTimestamp":1637900000,"DatasetType":"train",""" +
                    """"Status":"CREATE_COMPLETE","StatusMessage":"ok","X":{}},null,{"DatasetType":"test","Status":"CREATE_FAILED"}],""" +
                    """"ProjectArn":"arn:p","ProjectName":"p"}""",
                ::deserializeProjectDescriptionDocument,
            ),
        )
        // The fractional quarter second must be kept, so 1637900000.25 gives a different Instant
        // from created.
        assertEquals(
            ModelPackagingJobMetadata {
                creationTimestamp = created
                jobName = "job"
                lastUpdatedTimestamp = Instant.fromEpochSeconds("1637900000.25")
                modelPackagingJobDescription = "d"
                modelPackagingMethod = "m"
                modelVersion = "1"
                projectName = "p"
                status = ModelPackagingJobStatus.Succeeded
                statusMessage = "done"
            },
            document(
                """{$noise"CreationTimestamp":1637900000,"JobName":"job","LastUpdatedTimestamp":1637900000.25,"ModelPackagingJobDescription":"d",""" +
                    """"ModelPackagingMethod":"m","ModelVersion":"1","ProjectName":"p","Status":"SUCCEEDED","StatusMessage":"done"}""",
                ::deserializeModelPackagingJobMetadataDocument,
            ),
        )
        assertEquals(
            ModelPackagingOutputDetails { greengrass = GreengrassOutputDetails { componentName = "c"; componentVersion = "1.0.0" } },
            document("""{$noise"Greengrass":{"ComponentName":"c","ComponentVersion":"1.0.0","X":[]}}""", ::deserializeModelPackagingOutputDetailsDocument),
        )
        // JSON numbers are read as Float, so the integer 1 for Recall becomes 1.0f.
        assertEquals(
            ModelPerformance { f1Score = 0.5f; precision = 0.25f; recall = 1.0f },
            document("""{$noise"F1Score":0.5,"Precision":0.25,"Recall":1}""", ::deserializeModelPerformanceDocument),
        )
        assertEquals(
            OutputConfig { s3Location = S3Location { bucket = "b"; prefix = "out/" } },
            document("""{$noise"S3Location":{"Bucket":"b","Prefix":"out/","X":1}}""", ::deserializeOutputConfigDocument),
        )
        assertEquals(OutputS3Object { bucket = "b"; key = "k" }, document("""{$noise"Bucket":"b","Key":"k"}""", ::deserializeOutputS3ObjectDocument))
    }
}
