/*
 * One suspending call maps a throwable, possibly null, to an AppError.
 */
package app.error

import ro.weldanix.error_handling.AppError

// Stand-in: maps a transport failure to the AppError shown to the user (NetworkErrorMapper implements it).
interface NetworkErrorParser {
    suspend fun toAppError(throwable: Throwable?): AppError
}
