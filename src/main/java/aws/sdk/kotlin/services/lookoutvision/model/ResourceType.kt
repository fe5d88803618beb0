/*
 * Maps the service's resource-type strings to singleton objects, with SdkUnknown keeping any other
 * string so that parsing never fails. fromValue turns a string into an instance, and value or
 * toString turn it back. values lists only the five known kinds.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * Type of entity
 */
sealed class ResourceType {
    abstract val value: String

    override fun toString(): String = value

    object Dataset : ResourceType() {
        override val value: String = "DATASET"
    }

    object Model : ResourceType() {
        override val value: String = "MODEL"
    }

    object ModelPackageJob : ResourceType() {
        override val value: String = "MODEL_PACKAGE_JOB"
    }

    object Project : ResourceType() {
        override val value: String = "PROJECT"
    }

    object Trial : ResourceType() {
        override val value: String = "TRIAL"
    }

    data class SdkUnknown(override val value: String) : ResourceType() {
        override fun toString(): String = value
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "dataset" becomes SdkUnknown("dataset"), not
         * Dataset.
         */
        fun fromValue(str: String): ResourceType = when (str) {
            "DATASET" -> Dataset
            "MODEL" -> Model
            "MODEL_PACKAGE_JOB" -> ModelPackageJob
            "PROJECT" -> Project
            "TRIAL" -> Trial
            else -> SdkUnknown(str)
        }

        fun values(): List<ResourceType> = listOf(
            Dataset,
            Model,
            ModelPackageJob,
            Project,
            Trial,
        )
    }
}
