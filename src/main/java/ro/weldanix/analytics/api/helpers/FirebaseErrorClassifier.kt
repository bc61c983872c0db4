/*
 * Maps a throwable to one of five fixed category strings by searching its message text, with
 * UNKNOWN when nothing matches.
 */
package ro.weldanix.analytics.api.helpers

/**
 * Coarse-grained Firebase error categorization, based on the messages of the
 * throwable and of its cause.
 */
object FirebaseErrorClassifier {

    const val SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE"
    const val FIS_AUTH_ERROR = "FIS_AUTH_ERROR"
    const val AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"
    const val INVALID_FID = "INVALID_FID"
    const val UNKNOWN = "UNKNOWN"

    fun classify(throwable: Throwable): String {
        // Only the direct cause is read, not deeper causes; a null message counts as empty text.
        val combined = buildString {
            append(throwable.message ?: "")
            append(" ")
            append(throwable.cause?.message ?: "")
        }
        // Checks run in order and the first match wins, so text with both SERVICE_NOT_AVAILABLE
        // and FIS_AUTH_ERROR gives SERVICE_NOT_AVAILABLE.
        return when {
            combined.contains("SERVICE_NOT_AVAILABLE", ignoreCase = true) -> SERVICE_NOT_AVAILABLE
            combined.contains("FIS_AUTH_ERROR", ignoreCase = true) -> FIS_AUTH_ERROR
            // The two words may appear anywhere and apart, in any case, and this test comes before
            // AUTHENTICATION_FAILED.
            combined.contains("Invalid", ignoreCase = true) && combined.contains("fid", ignoreCase = true) -> INVALID_FID
            combined.contains("AUTHENTICATION_FAILED", ignoreCase = true) -> AUTHENTICATION_FAILED
            else -> UNKNOWN
        }
    }
}
