/*
 * Sealed root for report abuse events such as OnLifecycleEvent, letting when cover them
 * exhaustively.
 */
package app.reportabuse

sealed class ReportAbuseEvent
