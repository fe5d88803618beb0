/*
 * Immutable value holding one optional output-details member, made only through the nested
 * Builder. The companion invoke or copy runs a configuration block on a Builder, and build passes
 * that Builder to the private constructor, which reads greengrass once. Equality, hashing and
 * toString all depend on that single member, so two instances with null greengrass are equal and
 * both hash to 0.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * Where a model packaging job put its output.
 */
class ModelPackagingOutputDetails private constructor(builder: Builder) {
    val greengrass: GreengrassOutputDetails? = builder.greengrass

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ModelPackagingOutputDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ModelPackagingOutputDetails(")
        append("greengrass=$greengrass)")
    }

    override fun hashCode(): Int {
        var result = greengrass?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ModelPackagingOutputDetails

        if (greengrass != other.greengrass) return false

        return true
    }

    /**
     * copy starts a Builder from this instance's value, so the block only sets what changes and
     * the original is left as it was.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ModelPackagingOutputDetails = Builder(this).apply(block).build()

    class Builder {
        var greengrass: GreengrassOutputDetails? = null

        constructor()
        @PublishedApi
        internal constructor(x: ModelPackagingOutputDetails) : this() {
            this.greengrass = x.greengrass
        }
        @PublishedApi
        internal fun build(): ModelPackagingOutputDetails = ModelPackagingOutputDetails(this)
    }
}
