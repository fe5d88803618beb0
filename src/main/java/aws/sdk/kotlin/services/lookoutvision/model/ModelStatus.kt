/*
 * Maps the service's model status strings to a closed set of singleton objects, plus a fallback
 * that keeps any unrecognized string. Each subtype exposes its exact wire string as value and
 * returns it from toString. fromValue parses a string into a status, and values lists the known
 * statuses.
 */
package aws.sdk.kotlin.services.lookoutvision.model

public sealed class ModelStatus {
    public abstract val value: kotlin.String

    public object Deleting : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = value
    }

    public object Hosted : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "HOSTED"
        override fun toString(): kotlin.String = value
    }

    public object HostingFailed : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "HOSTING_FAILED"
        override fun toString(): kotlin.String = value
    }

    public object StartingHosting : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "STARTING_HOSTING"
        override fun toString(): kotlin.String = value
    }

    public object StoppingHosting : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "STOPPING_HOSTING"
        override fun toString(): kotlin.String = value
    }

    public object SystemUpdating : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "SYSTEM_UPDATING"
        override fun toString(): kotlin.String = value
    }

    public object Trained : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "TRAINED"
        override fun toString(): kotlin.String = value
    }

    public object Training : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "TRAINING"
        override fun toString(): kotlin.String = value
    }

    public object TrainingFailed : aws.sdk.kotlin.services.lookoutvision.model.ModelStatus() {
        override val value: kotlin.String = "TRAINING_FAILED"
        override fun toString(): kotlin.String = value
    }

    /**
     * Because this is a data class, two SdkUnknown instances holding the same string are equal,
     * while each named status is equal only to itself.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ModelStatus() {
        override fun toString(): kotlin.String = value
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "TRAINED" gives Trained, but "trained" or any
         * other unlisted string gives SdkUnknown holding that string unchanged, so parsing never
         * throws.
         */
        public fun fromValue(str: String): ModelStatus = when (str) {
            "SYSTEM_UPDATING" -> SystemUpdating
            "TRAINING_FAILED" -> TrainingFailed
            "STARTING_HOSTING" -> StartingHosting
            "TRAINED" -> Trained
            "HOSTING_FAILED" -> HostingFailed
            "STOPPING_HOSTING" -> StoppingHosting
            "DELETING" -> Deleting
            "TRAINING" -> Training
            "HOSTED" -> Hosted
            else -> SdkUnknown(str)
        }

        /**
         * Returns the nine named statuses in alphabetical order of name. SdkUnknown is never
         * included, so a status parsed from an unfamiliar string will not appear here.
         */
        public fun values(): List<ModelStatus> = listOf(
            Deleting,
            Hosted,
            HostingFailed,
            StartingHosting,
            StoppingHosting,
            SystemUpdating,
            Trained,
            Training,
            TrainingFailed
        )
    }
}
