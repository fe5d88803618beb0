package aws.sdk.kotlin.services.lookoutvision.model

/**
 * Amazon S3 location parameters to use with a trial manifest file.
 *
 * @param bucket Name of the S3 bucket that contains the manifest file.
 * @param prefix (Optional). To filter Image objets, use the *S3Prefix* to specify a
 * folder location that contains objects.
 */
class S3Location private constructor(builder: Builder) {
    val bucket: kotlin.String? = builder.bucket
    val prefix: kotlin.String? = builder.prefix

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): S3Location = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("S3Location(")
        append("bucket=$bucket,")
        append("prefix=$prefix")
        append(")")
    }

    /**
     * Uses the same two fields as equals, and a null field counts as 0. With both fields null the
     * result is 0.
     */
    override fun hashCode(): Int {
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as S3Location

        if (bucket != other.bucket) return false
        if (prefix != other.prefix) return false

        return true
    }

    /**
     * The builder starts with this instance's fields, so any field the block leaves unset keeps
     * its value. An empty block gives an equal, separate instance.
     */
    inline fun copy(block: Builder.() -> Unit = {}): S3Location = Builder(this).apply(block).build()

    class Builder {
        var bucket: kotlin.String? = null
        var prefix: kotlin.String? = null

        constructor()
        // Must be @PublishedApi because the public inline copy calls this internal constructor.
        @PublishedApi
        internal constructor(x: S3Location) : this() {
            this.bucket = x.bucket
            this.prefix = x.prefix
        }
        @PublishedApi
        internal fun build(): S3Location = S3Location(this)
    }
}
