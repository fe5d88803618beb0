package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The S3 bucket location for the results of a model packaging job.
 */
public class OutputConfig private constructor(builder: Builder) {
    /**
     * The S3 location in which to store the results of a model packaging job.
     */
    public val s3Location: aws.sdk.kotlin.services.lookoutvision.model.S3Location? = builder.s3Location

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.lookoutvision.model.OutputConfig = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("OutputConfig(")
        // Prints the nested location through its own toString, or null when it is unset.
        append("s3Location=$s3Location)")
    }

    /**
     * There is only one field, so the hash is the location's hash, or 0 when it is unset.
     */
    override fun hashCode(): Int {
        var result = s3Location?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.lookoutvision.model.OutputConfig

        if (s3Location != other.s3Location) return false

        return true
    }

    /**
     * The copy refers to the same S3Location instance as this one unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.lookoutvision.model.OutputConfig = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The S3 location in which to store the results of a model packaging job.
         */
        public var s3Location: aws.sdk.kotlin.services.lookoutvision.model.S3Location? = null

        public constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.lookoutvision.model.OutputConfig) : this() {
            this.s3Location = x.s3Location
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.lookoutvision.model.OutputConfig = OutputConfig(this)

        /**
         * The S3 location in which to store the results of a model packaging job.
         */
        @OptIn(kotlin.experimental.ExperimentalTypeInference::class)
        public fun s3Location(block: aws.sdk.kotlin.services.lookoutvision.model.S3Location.Builder.() -> kotlin.Unit) {
            // Builds a new S3Location from the block and replaces any previous value rather than
            // editing it in place.
            this.s3Location = aws.sdk.kotlin.services.lookoutvision.model.S3Location.invoke(block)
        }
    }
}
