/*
 * Carries the filters and paging inputs for listing a dataset's entries, as an immutable object
 * with nine nullable fields. A Builder collects values through the companion invoke lambda, and
 * build hands it to the private constructor. copy reopens a request as a Builder, so copy {
 * nextToken = token } keeps every filter and changes only the token taken from a
 * ListDatasetEntriesResponse. equals, hashCode and toString cover all nine fields in declaration
 * order.
 */
package aws.sdk.kotlin.services.lookoutvision.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Lists the JSON Lines of a dataset; each filter left null is not sent.
 */
class ListDatasetEntriesRequest private constructor(builder: Builder) {
    val afterCreationDate: Instant? = builder.afterCreationDate
    val anomalyClass: String? = builder.anomalyClass
    val beforeCreationDate: Instant? = builder.beforeCreationDate
    val datasetType: String? = builder.datasetType
    /**
     * labeled is a nullable Boolean and so has three states. null leaves it unset, while true and
     * false are distinct values.
     */
    val labeled: Boolean? = builder.labeled
    /**
     * maxResults is not range-checked here. Any Int, including 0 or a negative number, is stored
     * as given.
     */
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken
    val projectName: String? = builder.projectName
    val sourceRefContains: String? = builder.sourceRefContains

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListDatasetEntriesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDatasetEntriesRequest(")
        append("afterCreationDate=$afterCreationDate,")
        append("anomalyClass=$anomalyClass,")
        append("beforeCreationDate=$beforeCreationDate,")
        append("datasetType=$datasetType,")
        append("labeled=$labeled,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("projectName=$projectName,")
        append("sourceRefContains=$sourceRefContains)")
    }

    /**
     * Each step is result = 31 * result + h, with 0 for null. Boolean hashes follow the JVM, so
     * labeled = true contributes 1231 at its position and false contributes 1237.
     */
    override fun hashCode(): Int {
        var result = afterCreationDate?.hashCode() ?: 0
        result = 31 * result + (anomalyClass?.hashCode() ?: 0)
        result = 31 * result + (beforeCreationDate?.hashCode() ?: 0)
        result = 31 * result + (datasetType?.hashCode() ?: 0)
        result = 31 * result + (labeled?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (sourceRefContains?.hashCode() ?: 0)
        return result
    }

    /**
     * Two requests are equal only when all nine fields match. Changing only nextToken, as when
     * moving to the next page, makes them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDatasetEntriesRequest

        if (afterCreationDate != other.afterCreationDate) return false
        if (anomalyClass != other.anomalyClass) return false
        if (beforeCreationDate != other.beforeCreationDate) return false
        if (datasetType != other.datasetType) return false
        if (labeled != other.labeled) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (projectName != other.projectName) return false
        if (sourceRefContains != other.sourceRefContains) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListDatasetEntriesRequest = Builder(this).apply(block).build()

    class Builder {
        var afterCreationDate: Instant? = null
        var anomalyClass: String? = null
        var beforeCreationDate: Instant? = null
        var datasetType: String? = null
        var labeled: Boolean? = null
        var maxResults: Int? = null
        var nextToken: String? = null
        var projectName: String? = null
        var sourceRefContains: String? = null

        constructor()
        // Copies all nine fields, so copy starts from an exact match of the source. A field added
        // to the class but left out here would reset to null in every copy.
        @PublishedApi
        internal constructor(x: ListDatasetEntriesRequest) : this() {
            this.afterCreationDate = x.afterCreationDate
            this.anomalyClass = x.anomalyClass
            this.beforeCreationDate = x.beforeCreationDate
            this.datasetType = x.datasetType
            this.labeled = x.labeled
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.projectName = x.projectName
            this.sourceRefContains = x.sourceRefContains
        }
        @PublishedApi
        internal fun build(): ListDatasetEntriesRequest = ListDatasetEntriesRequest(this)
    }
}
