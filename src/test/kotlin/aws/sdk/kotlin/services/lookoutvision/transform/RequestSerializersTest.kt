/*
 * Checks the four request serializers against exact HTTP requests: the method, the percent-encoded
 * path, the query parameters, the client-token header and the JSON body text. Path labels and the
 * client token never appear in the body. Members left unset are omitted from both the body and the
 * query. A missing client token is replaced by a freshly generated one. Bodies are compared as
 * text, so key order and the absence of spaces in the expected JSON are part of each assertion.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.CreateModelRequest
import aws.sdk.kotlin.services.lookoutvision.model.ListDatasetEntriesRequest
import aws.sdk.kotlin.services.lookoutvision.model.OutputConfig
import aws.sdk.kotlin.services.lookoutvision.model.S3Location
import aws.sdk.kotlin.services.lookoutvision.model.StartModelRequest
import aws.sdk.kotlin.services.lookoutvision.model.Tag
import aws.sdk.kotlin.services.lookoutvision.model.UpdateDatasetEntriesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class RequestSerializersTest {
    /**
     * Compares url.toString() with a bare path, which also asserts that no query parameters were
     * added, since those would append a "?" part to the URL text.
     */
    private fun HttpRequestBuilder.assertJsonPost(method: HttpMethod, path: String, token: String, body: String) {
        assertEquals(method, this.method)
        assertEquals(path, url.toString())
        assertEquals(token, headers["X-Amzn-Client-Token"])
        assertEquals("application/json", headers["Content-Type"])
        assertEquals(body, bodyText)
    }

    @Test
    fun createModelSendsPathTokenAndFullBody() = runBlocking<Unit> {
        // The project name goes into the path and the token into the header. The expected body
        // therefore holds only the four other members, with the nested shapes written as nested
        // JSON objects.
        val request = CreateModelOperationSerializer().serialize(context, CreateModelRequest {
            projectName = "demo"
            clientToken = "token-1"
            description = "first"
            kmsKeyId = "key-1"
            outputConfig = OutputConfig { s3Location = S3Location { bucket = "models"; prefix = "out/" } }
            tags = listOf(Tag { key = "team"; value = "vision" }, Tag { key = "stage"; value = "test" })
        })
        request.assertJsonPost(
            HttpMethod.POST, "/2020-11-20/projects/demo/models", "token-1",
            """{"Description":"first","KmsKeyId":"key-1","OutputConfig":{"S3Location":{"Bucket":"models","Prefix":"out/"}},""" +
                """"Tags":[{"Key":"team","Value":"vision"},{"Key":"stage","Value":"test"}]}""",
        )
    }

    @Test
    fun listDatasetEntriesSendsEveryFilterAsQuery() = runBlocking<Unit> {
        // Timestamps given as epoch-second text, including the exponent form 1.5E9, must be sent
        // as ISO-8601 UTC strings. labeled = false is still sent because it is set, and maxResults
        // 5 becomes the text "5".
        val request = ListDatasetEntriesOperationSerializer().serialize(context, ListDatasetEntriesRequest {
            projectName = "demo"
            datasetType = "train"
            afterCreationDate = Instant.fromEpochSeconds("1637900000")
            anomalyClass = "normal"
            beforeCreationDate = Instant.fromEpochSeconds("1.5E9")
            labeled = false
            maxResults = 5
            nextToken = "page-2"
            sourceRefContains = "a.jpg"
        })
        assertEquals(HttpMethod.GET, request.method)
        assertEquals("/2020-11-20/projects/demo/datasets/train/entries", request.url.path)
        // This is a list comparison, so it also fixes the order. Parameters follow the request's
        // member order, which is why createdAfter comes before anomalyClass even though the query
        // names themselves are not sorted.
        assertEquals(
            listOf(
                "createdAfter" to "2021-11-26T04:13:20Z", "anomalyClass" to "normal", "createdBefore" to "2017-07-14T02:40:00Z",
                "labeled" to "false", "maxResults" to "5", "nextToken" to "page-2", "sourceRefContains" to "a.jpg",
            ),
            request.url.parameters.entries,
        )
        // The GET request carries no body. It is checked directly because bodyText would fail on
        // HttpBody.Empty.
        assertEquals(HttpBody.Empty, request.body)
    }

    @Test
    fun startModelSendsVersionPathAndUnits() = runBlocking<Unit> {
        // The model version is a second path label, and only MinInferenceUnits goes into the body.
        val request = StartModelOperationSerializer().serialize(context, StartModelRequest {
            projectName = "demo"; modelVersion = "3"; clientToken = "token-2"; minInferenceUnits = 2
        })
        request.assertJsonPost(HttpMethod.POST, "/2020-11-20/projects/demo/models/3/start", "token-2", """{"MinInferenceUnits":2}""")
    }

    @Test
    fun updateDatasetEntriesSendsChangesInBase64() = runBlocking<Unit> {
        // Changes are raw bytes, so the body must carry them base64-encoded inside a JSON string,
        // not as the JSON text those bytes contain.
        val request = UpdateDatasetEntriesOperationSerializer().serialize(context, UpdateDatasetEntriesRequest {
            projectName = "demo"; datasetType = "train"; clientToken = "token-3"
            changes = """{"source-ref":"a.jpg"}""".encodeToByteArray()
        })
        request.assertJsonPost(
            HttpMethod.PATCH, "/2020-11-20/projects/demo/datasets/train/entries", "token-3",
            """{"Changes":"eyJzb3VyY2UtcmVmIjoiYS5qcGcifQ=="}""",
        )
    }

    @Test
    fun labelsArePercentEncodedInThePath() = runBlocking<Unit> {
        // A slash and a space must be percent-encoded inside a label: '/' (0x2F) becomes %2F and '
        // ' (0x20) becomes %20. As a result, a name cannot add extra path segments.
        val name = "my/project name"
        val type = "tr/ain"
        val paths = listOf(
            CreateModelOperationSerializer().serialize(context, CreateModelRequest { projectName = name }),
            ListDatasetEntriesOperationSerializer().serialize(context, ListDatasetEntriesRequest { projectName = name; datasetType = type }),
            StartModelOperationSerializer().serialize(context, StartModelRequest { projectName = name; modelVersion = "1 /2" }),
            UpdateDatasetEntriesOperationSerializer().serialize(context, UpdateDatasetEntriesRequest { projectName = name; datasetType = type }),
        ).map { it.url.path }
        // ListDatasetEntries and UpdateDatasetEntries share this path and differ only in method,
        // GET versus PATCH.
        assertEquals(
            listOf(
                "/2020-11-20/projects/my%2Fproject%20name/models",
                "/2020-11-20/projects/my%2Fproject%20name/datasets/tr%2Fain/entries",
                "/2020-11-20/projects/my%2Fproject%20name/models/1%20%2F2/start",
                "/2020-11-20/projects/my%2Fproject%20name/datasets/tr%2Fain/entries",
            ),
            paths,
        )
    }

    @Test
    fun missingClientTokenIsGeneratedFreshEachCall() = runBlocking<Unit> {
        // Each lambda serializes a request whose clientToken is left unset, so the serializer must
        // supply one.
        val serializations = listOf<suspend () -> HttpRequestBuilder>(
            { CreateModelOperationSerializer().serialize(context, CreateModelRequest { projectName = "p" }) },
            { StartModelOperationSerializer().serialize(context, StartModelRequest { projectName = "p"; modelVersion = "1" }) },
            { UpdateDatasetEntriesOperationSerializer().serialize(context, UpdateDatasetEntriesRequest { projectName = "p"; datasetType = "train" }) },
        )
        for (serialize in serializations) {
            // Two calls with identical input must give different tokens. The token therefore
            // cannot be cached in the serializer or derived from the request.
            val first = serialize().headers["X-Amzn-Client-Token"]
            val second = serialize().headers["X-Amzn-Client-Token"]
            assertTrue(!first.isNullOrEmpty(), "a token is generated")
            assertNotEquals(first, second)
        }
    }

    @Test
    fun unsetMembersAreLeftOut() = runBlocking<Unit> {
        // Nested shapes drop their unset members too: the location gets no Prefix key and the tag
        // gets no Value key.
        val createModel = CreateModelOperationSerializer().serialize(context, CreateModelRequest {
            projectName = "p"
            outputConfig = OutputConfig { s3Location = S3Location { bucket = "b" } }
            tags = listOf(Tag { key = "k" })
        })
        assertEquals("""{"OutputConfig":{"S3Location":{"Bucket":"b"}},"Tags":[{"Key":"k"}]}""", createModel.bodyText)
        // A request with only path members still gets the empty JSON object "{}" as its body, not
        // HttpBody.Empty, which bodyText could not read.
        assertEquals("{}", CreateModelOperationSerializer().serialize(context, CreateModelRequest { projectName = "p" }).bodyText)
        assertEquals("{}", StartModelOperationSerializer().serialize(context, StartModelRequest { projectName = "p" }).bodyText)
        assertEquals("{}", UpdateDatasetEntriesOperationSerializer().serialize(context, UpdateDatasetEntriesRequest { projectName = "p" }).bodyText)
        val list = ListDatasetEntriesOperationSerializer().serialize(context, ListDatasetEntriesRequest { projectName = "p"; datasetType = "test" })
        // With no filters set, not a single query parameter is added.
        assertEquals(emptyList(), list.url.parameters.entries)
    }
}
