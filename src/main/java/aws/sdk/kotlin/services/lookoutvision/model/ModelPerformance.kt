package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The evaluation performance for a trained model.
 */
public class ModelPerformance private constructor(builder: Builder) {
    /**
     * The overall F1 score for the trained model. The F1 score is a measure of a model's overall performance and is the
     * harmonic mean of the precision and recall.
     */
    public val f1Score: kotlin.Float? = builder.f1Score
    /**
     * The overall precision for the trained model.
     */
    public val precision: kotlin.Float? = builder.precision
    /**
     * The overall recall for the trained model.
     */
    public val recall: kotlin.Float? = builder.recall

    public companion object {
        /**
         * Lets callers write ModelPerformance { f1Score = 0.9f }. Any field the block leaves unset
         * stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ModelPerformance(")
        append("f1Score=$f1Score,")
        append("precision=$precision,")
        append("recall=$recall)")
    }

    /**
     * A null field adds 0 to the hash, so an instance with every field unset hashes to 0. This
     * stays consistent with equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = f1Score?.hashCode() ?: 0
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (recall?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other type is never equal to this
        // one.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance

        if (f1Score != other.f1Score) return false
        if (precision != other.precision) return false
        if (recall != other.recall) return false

        return true
    }

    /**
     * Starts a builder from this instance's values, so the block changes only the fields it
     * assigns. This instance is left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The overall F1 score for the trained model. The F1 score is a measure of a model's overall performance and is the
         * harmonic mean of the precision and recall.
         */
        public var f1Score: kotlin.Float? = null
        /**
         * The overall precision for the trained model.
         */
        public var precision: kotlin.Float? = null
        /**
         * The overall recall for the trained model.
         */
        public var recall: kotlin.Float? = null

        public constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance) : this() {
            this.f1Score = x.f1Score
            this.precision = x.precision
            this.recall = x.recall
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance = ModelPerformance(this)
    }
}
