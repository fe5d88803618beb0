/*
 * Reads a JSON object of model scores into a ModelPerformance. It takes F1Score, Precision and
 * Recall as floats and skips any other key until the object ends.
 */
package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ModelPerformance
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeModelPerformanceDocument(deserializer: Deserializer): ModelPerformance {
    val builder = ModelPerformance.Builder()
    val F1SCORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("F1Score"))
    val PRECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Precision"))
    val RECALL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Recall"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(F1SCORE_DESCRIPTOR)
            field(PRECISION_DESCRIPTOR)
            field(RECALL_DESCRIPTOR)

        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each matched key is read with deserializeFloat, so a value such as 0.925 lands in
            // the builder as a Float. A score that is absent is never assigned, and a repeated key
            // keeps its last value.
            when (findNextFieldIndex()) {
                F1SCORE_DESCRIPTOR.index -> builder.f1Score = deserializeFloat()
                PRECISION_DESCRIPTOR.index -> builder.precision = deserializeFloat()
                RECALL_DESCRIPTOR.index -> builder.recall = deserializeFloat()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
