/*
 * Sealed root for report abuse effects; subtypes must share its package and module.
 */
package app.reportabuse

sealed class ReportAbuseEffect
