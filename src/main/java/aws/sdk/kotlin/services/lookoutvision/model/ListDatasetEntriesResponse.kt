/*
 * Holds the entry strings and the paging token returned by a dataset listing, in an immutable
 * object built through its Builder. To get the following page, a caller puts nextToken into a new
 * ListDatasetEntriesRequest. Both fields feed equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * One page of dataset entries, and the token for the next page when there is one.
 */
class ListDatasetEntriesResponse private constructor(builder: Builder) {
    /**
     * Each entry is kept as a single string, and in the example that string is the text of a JSON
     * object. The list holds entries in the order they were given to the Builder.
     */
    val datasetEntries: List<String>? = builder.datasetEntries
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListDatasetEntriesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDatasetEntriesResponse(")
        append("datasetEntries=$datasetEntries,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = datasetEntries?.hashCode() ?: 0
        // With datasetEntries null and nextToken "page-2", the result is 31 * 0 +
        // "page-2".hashCode(), which is just the token's hash.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDatasetEntriesResponse

        if (datasetEntries != other.datasetEntries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListDatasetEntriesResponse = Builder(this).apply(block).build()

    class Builder {
        var datasetEntries: List<String>? = null
        var nextToken: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: ListDatasetEntriesResponse) : this() {
            this.datasetEntries = x.datasetEntries
            this.nextToken = x.nextToken
        }
        @PublishedApi
        internal fun build(): ListDatasetEntriesResponse = ListDatasetEntriesResponse(this)
    }
}
