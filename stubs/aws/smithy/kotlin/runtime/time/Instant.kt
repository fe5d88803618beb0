// Stand-in for the runtime's timestamp, over java.time.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.format.DateTimeFormatter

enum class TimestampFormat { ISO_8601 }

data class Instant(val value: java.time.Instant) {
    fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> DateTimeFormatter.ISO_INSTANT.format(value)
    }

    override fun toString(): String = format(TimestampFormat.ISO_8601)

    companion object {
        // Reads decimal epoch seconds such as "1.5E9" or "1637900000.25".
        fun fromEpochSeconds(text: String): Instant {
            val seconds = BigDecimal(text)
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), seconds.subtract(whole).movePointRight(9).toLong()))
        }
    }
}
