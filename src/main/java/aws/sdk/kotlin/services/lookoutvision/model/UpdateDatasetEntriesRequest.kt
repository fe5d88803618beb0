/*
 * Immutable request that carries four nullable inputs, each copied once from a Builder when the
 * private constructor runs. Callers create it through the companion invoke or through copy, and
 * both configure a Builder in a block and then call build. Equality and hashing compare the byte
 * array by its contents, so two requests built from separate but identical arrays match.
 */
package aws.sdk.kotlin.services.lookoutvision.model

class UpdateDatasetEntriesRequest private constructor(builder: Builder) {
    /**
     * The entries to add to the dataset.
     */
    val changes: ByteArray? = builder.changes

    /**
     * ClientToken is an idempotency token that ensures a call to `UpdateDatasetEntries` completes only once.
     */
    val clientToken: String? = builder.clientToken

    /**
     * The type of the dataset to update.
     */
    val datasetType: String? = builder.datasetType

    /**
     * The name of the project that contains the dataset that you want to update. 
     */
    val projectName: String? = builder.projectName
    override fun toString(): String = buildString {
        append("UpdateDatasetEntriesRequest(")
        append("changes=$changes,")
        append("clientToken=$clientToken,")
        append("datasetType=$datasetType,")
        append("projectName=$projectName)")
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content comparison in equals; a null
        // field adds 0, and each later field is folded in as 31 * result + its hash.
        var result = changes?.contentHashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (datasetType?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDatasetEntriesRequest

        // Both arrays null counts as equal, exactly one null as unequal, and two non-null arrays
        // must hold the same bytes in the same order.
        if (changes != null) {
            if (other.changes == null) return false
            if (!changes.contentEquals(other.changes)) return false
        } else if (other.changes != null) return false
        if (clientToken != other.clientToken) return false
        if (datasetType != other.datasetType) return false
        if (projectName != other.projectName) return false

        return true
    }

    /**
     * The default empty block yields a distinct but equal request; the new request refers to the
     * same ByteArray object, because the Builder assigns the reference and does not duplicate it.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateDatasetEntriesRequest = Builder(this).apply(block).build()
    class Builder {
        var changes: ByteArray? = null

        var clientToken: String? = null

        var datasetType: String? = null

        var projectName: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: UpdateDatasetEntriesRequest) : this() {
            this.changes = x.changes
            this.clientToken = x.clientToken
            this.datasetType = x.datasetType
            this.projectName = x.projectName
        }

        @PublishedApi
        internal fun build(): UpdateDatasetEntriesRequest = UpdateDatasetEntriesRequest(this)
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateDatasetEntriesRequest = Builder().apply(block).build()
    }
}
