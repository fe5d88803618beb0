/*
 * Represents a packaging job state as four named singleton cases plus SdkUnknown for any other
 * text, and each case prints its value from toString. fromValue maps text to a case, and values
 * lists the four named cases.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The state of a model packaging job.
 */
sealed class ModelPackagingJobStatus {
    abstract val value: String

    override fun toString(): String = value

    object Created : ModelPackagingJobStatus() {
        override val value: String = "CREATED"
    }

    object Failed : ModelPackagingJobStatus() {
        override val value: String = "FAILED"
    }

    object Running : ModelPackagingJobStatus() {
        override val value: String = "RUNNING"
    }

    object Succeeded : ModelPackagingJobStatus() {
        override val value: String = "SUCCEEDED"
    }

    data class SdkUnknown(override val value: String) : ModelPackagingJobStatus() {
        override fun toString(): String = value
    }

    /**
     * fromValue matches text exactly. "SUCCEEDED" gives Succeeded, while "Succeeded" gives
     * SdkUnknown("Succeeded").
     */
    companion object {
        /**
         * Strings with no named case become SdkUnknown holding the raw text.
         */
        fun fromValue(str: String): ModelPackagingJobStatus = when (str) {
            "CREATED" -> Created
            "FAILED" -> Failed
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            else -> SdkUnknown(str)
        }

        /**
         * SdkUnknown is left out, so this list always has four entries.
         */
        fun values(): List<ModelPackagingJobStatus> = listOf(
            Created,
            Failed,
            Running,
            Succeeded,
        )
    }
}
