/*
 * Immutable result of the dataset-entries update, holding one nullable DatasetStatus. Instances
 * are made through the companion invoke or copy, which configure a Builder and then build.
 * Equality and hashing depend only on status.
 */
package aws.sdk.kotlin.services.lookoutvision.model

class UpdateDatasetEntriesResponse private constructor(builder: Builder) {
    /**
     * The status of the `UpdateEntriesDataset` operation.
     */
    val status: DatasetStatus? = builder.status
    override fun toString(): String = buildString {
        append("UpdateDatasetEntriesResponse(")
        append("status=$status)")
    }

    override fun hashCode(): Int {
        // A null status hashes to 0, and two responses with null status are equal.
        var result = status?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateDatasetEntriesResponse

        if (status != other.status) return false

        return true
    }

    /**
     * Starts from the current status, so an empty block gives an equal copy.
     */
    inline fun copy(block: Builder.() -> Unit = {}): UpdateDatasetEntriesResponse = Builder(this).apply(block).build()
    class Builder {
        var status: DatasetStatus? = null

        constructor()

        @PublishedApi
        internal constructor(x: UpdateDatasetEntriesResponse) : this() {
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): UpdateDatasetEntriesResponse = UpdateDatasetEntriesResponse(this)
    }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateDatasetEntriesResponse = Builder().apply(block).build()
    }
}
