/*
 * Records the component name and version that a packaging job produced, as an immutable pair of
 * nullable strings. It is built only through its Builder, by way of the companion invoke or copy.
 * Both fields feed equals, hashCode and toString.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The component that a model packaging job created.
 */
class GreengrassOutputDetails private constructor(builder: Builder) {
    val componentName: String? = builder.componentName
    val componentVersion: String? = builder.componentVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GreengrassOutputDetails = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GreengrassOutputDetails(")
        append("componentName=$componentName,")
        append("componentVersion=$componentVersion)")
    }

    /**
     * The hash is 31 * componentName's hash plus componentVersion's hash, with null counted as 0.
     * With componentName null and componentVersion "1", the result is 31 * 0 + 49 = 49.
     */
    override fun hashCode(): Int {
        var result = componentName?.hashCode() ?: 0
        result = 31 * result + (componentVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GreengrassOutputDetails

        if (componentName != other.componentName) return false
        if (componentVersion != other.componentVersion) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GreengrassOutputDetails = Builder(this).apply(block).build()

    class Builder {
        var componentName: String? = null
        var componentVersion: String? = null

        constructor()
        // This internal constructor backs copy. It is marked PublishedApi so the public inline
        // copy can call it from inside callers' code.
        @PublishedApi
        internal constructor(x: GreengrassOutputDetails) : this() {
            this.componentName = x.componentName
            this.componentVersion = x.componentVersion
        }
        @PublishedApi
        internal fun build(): GreengrassOutputDetails = GreengrassOutputDetails(this)
    }
}
