/*
 * One suspending call maps an error message, possibly null, to an AppError.
 */
package app.error

import ro.weldanix.error_handling.AppError

// Stand-in: maps a local error message (an error key) to an AppError (LocalErrorTransformer implements it).
interface ClientErrorParser {
    suspend fun transform(message: String?): AppError
}
