/*
 * Represents a dataset state as a closed set of nine named singleton cases plus SdkUnknown. Each
 * case exposes its text through value and prints that text from toString. fromValue turns text
 * into a case and values lists the named cases, so for every named case fromValue(x.value) returns
 * x itself.
 */
package aws.sdk.kotlin.services.lookoutvision.model

/**
 * The state of a dataset.
 */
sealed class DatasetStatus {
    abstract val value: String

    override fun toString(): String = value

    object CreateComplete : DatasetStatus() {
        override val value: String = "CREATE_COMPLETE"
    }

    object CreateFailed : DatasetStatus() {
        override val value: String = "CREATE_FAILED"
    }

    object CreateInProgress : DatasetStatus() {
        override val value: String = "CREATE_IN_PROGRESS"
    }

    object DeleteComplete : DatasetStatus() {
        override val value: String = "DELETE_COMPLETE"
    }

    object DeleteFailed : DatasetStatus() {
        override val value: String = "DELETE_FAILED"
    }

    object DeleteInProgress : DatasetStatus() {
        override val value: String = "DELETE_IN_PROGRESS"
    }

    object UpdateComplete : DatasetStatus() {
        override val value: String = "UPDATE_COMPLETE"
    }

    object UpdateFailed : DatasetStatus() {
        override val value: String = "UPDATE_FAILED"
    }

    object UpdateInProgress : DatasetStatus() {
        override val value: String = "UPDATE_IN_PROGRESS"
    }

    /**
     * toString is overridden because a data class would otherwise print SdkUnknown(value=...). The
     * override makes every case print only its raw text.
     */
    data class SdkUnknown(override val value: String) : DatasetStatus() {
        override fun toString(): String = value
    }

    /**
     * Matching in fromValue is exact and case-sensitive. "UPDATE_IN_PROGRESS" yields
     * UpdateInProgress, while "update_in_progress" becomes SdkUnknown("update_in_progress").
     */
    companion object {
        /**
         * Strings with no named case become SdkUnknown holding the raw text.
         */
        fun fromValue(str: String): DatasetStatus = when (str) {
            "CREATE_COMPLETE" -> CreateComplete
            "CREATE_FAILED" -> CreateFailed
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_COMPLETE" -> DeleteComplete
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "UPDATE_COMPLETE" -> UpdateComplete
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATE_IN_PROGRESS" -> UpdateInProgress
            else -> SdkUnknown(str)
        }

        /**
         * Lists the nine named cases in declaration order. SdkUnknown is never included.
         */
        fun values(): List<DatasetStatus> = listOf(
            CreateComplete,
            CreateFailed,
            CreateInProgress,
            DeleteComplete,
            DeleteFailed,
            DeleteInProgress,
            UpdateComplete,
            UpdateFailed,
            UpdateInProgress,
        )
    }
}
