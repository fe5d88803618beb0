package aws.sdk.kotlin.services.lookoutvision.model

/**
 * A location within an Amazon S3 bucket.
 */
public class OutputS3Object private constructor(builder: Builder) {
    /**
     * The name of the Amazon S3 bucket that contains the object.
     */
    public val bucket: kotlin.String? = builder.bucket
    /**
     * The name of the object.
     */
    public val key: kotlin.String? = builder.key

    public companion object {
        /**
         * Both fields are optional, and nothing checks that bucket or key is set.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OutputS3Object(")
        append("bucket=$bucket,")
        append("key=$key)")
    }

    override fun hashCode(): Int {
        var result = bucket?.hashCode() ?: 0
        // For example, a null bucket with key "k" gives 31 * 0 + "k".hashCode().
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object

        // String comparison is exact and case-sensitive. A null field equals only another null
        // field.
        if (bucket != other.bucket) return false
        if (key != other.key) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The name of the Amazon S3 bucket that contains the object.
         */
        public var bucket: kotlin.String? = null
        /**
         * The name of the object.
         */
        public var key: kotlin.String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object) : this() {
            this.bucket = x.bucket
            this.key = x.key
        }

        // Performs no validation, so a null bucket or key passes through unchanged.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.lookoutvision.model.OutputS3Object = OutputS3Object(this)
    }
}
