/*
 * Builds the HTTP GET request for ListDatasetEntries. The path is made of fixed segments plus the
 * label-encoded project name and dataset type. Each optional filter becomes a query parameter only
 * when it is non-null, and timestamps are written in ISO 8601. No body is set, and the builder is
 * returned unsent.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ListDatasetEntriesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.time.TimestampFormat

public class ListDatasetEntriesOperationSerializer : HttpSerialize<ListDatasetEntriesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDatasetEntriesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            val segments = mutableListOf<kotlin.String>()
            segments.add("2020-11-20")
            segments.add("projects")
            // encodeLabel escapes the value so it stays inside one path segment.
            segments.add(input.projectName.toString().encodeLabel())
            segments.add("datasets")
            segments.add(input.datasetType.toString().encodeLabel())
            segments.add("entries")
            // For projectName "p1" and datasetType "train", this gives
            // "/2020-11-20/projects/p1/datasets/train/entries"; the prefix supplies the leading
            // slash.
            path = segments.joinToString("/", prefix = "/")
            parameters {
                // Query names differ from property names here: afterCreationDate is sent as
                // createdAfter, and beforeCreationDate as createdBefore.
                input.afterCreationDate?.also { afterCreationDate ->
                    append("createdAfter", afterCreationDate.format(TimestampFormat.ISO_8601))
                }
                input.anomalyClass?.also { anomalyClass ->
                    append("anomalyClass", anomalyClass)
                }
                input.beforeCreationDate?.also { beforeCreationDate ->
                    append("createdBefore", beforeCreationDate.format(TimestampFormat.ISO_8601))
                }
                // Boolean and numeric filters are sent as their toString text, for example true as
                // "true" and 50 as "50".
                input.labeled?.also { labeled ->
                    append("labeled", labeled.toString())
                }
                input.maxResults?.also { maxResults ->
                    append("maxResults", maxResults.toString())
                }
                // Passing the nextToken taken from an earlier ListDatasetEntriesResponse continues
                // the listing from where that response stopped.
                input.nextToken?.also { nextToken ->
                    append("nextToken", nextToken)
                }
                input.sourceRefContains?.also { sourceRefContains ->
                    append("sourceRefContains", sourceRefContains)
                }
            }
        }

        return builder
    }
}
