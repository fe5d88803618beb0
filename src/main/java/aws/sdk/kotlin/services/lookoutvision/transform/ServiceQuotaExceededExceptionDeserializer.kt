package aws.sdk.kotlin.services.lookoutvision.transform

import aws.sdk.kotlin.services.lookoutvision.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        response.body.readAll()?.let { deserializeServiceQuotaExceededExceptionError(builder, it) }
        return builder.build()
    }
}
