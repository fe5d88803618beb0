/*
 * Immutable key and value pair made through the Builder by the companion invoke or copy. Both
 * parts are optional here, and equality and hashing use both, so two tags match only when key and
 * value each match, nulls included.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * A key and value pair attached to a model.
 */
class Tag private constructor(builder: Builder) {
    val key: String? = builder.key
    val value: String? = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Tag(")
        append("key=$key,")
        append("value=$value)")
    }

    override fun hashCode(): Int {
        // With key null the result is just value.hashCode(); with value null it is 31 times
        // key.hashCode().
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): Tag = Builder(this).apply(block).build()

    class Builder {
        var key: String? = null
        var value: String? = null

        constructor()
        @PublishedApi
        internal constructor(x: Tag) : this() {
            this.key = x.key
            this.value = x.value
        }
        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
