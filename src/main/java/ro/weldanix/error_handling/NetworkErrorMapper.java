/*
 * Turns a Throwable into one of two AppError singletons. toAppError returns TimeStampCheckError
 * only for an SSLHandshakeException whose direct cause is a CertificateException and whose cause
 * chain, searched by isTimestampFailure from that cause downward, holds a message about a failed
 * timestamp check. Any other throwable becomes NetworkError, whether it is a handshake failure or
 * not.
 */
package ro.weldanix.error_handling;

import app.error.NetworkErrorParser;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

public final class NetworkErrorMapper implements NetworkErrorParser {
    // Walks the cause chain looking for a certificate timestamp validation failure.
    private boolean isTimestampFailure(Throwable error) {
        Throwable current = error;
        while (current != null) {
            if (current instanceof CertPathValidatorException) {
                String message = ((CertPathValidatorException) current).getMessage();
                // Case-insensitive match because of the true flag, so "Timestamp Check Failed"
                // qualifies here.
                if (message != null && StringsKt.contains(message, "timestamp check failed", true)) {
                    return true;
                }
            }

            String message = current.getMessage();
            if (message != null) {
                // Looser test run on every link of the chain, the validator exception included.
                // For example, "timestamp validation failed" passes, while "timestamp expired"
                // does not, because it lacks both "check failed" and "validation failed".
                boolean hasTimestamp = StringsKt.contains(message, "timestamp", true);
                boolean hasCheckFailed = StringsKt.contains(message, "check failed", true)
                        || StringsKt.contains(message, "validation failed", true);
                if (hasTimestamp && hasCheckFailed) {
                    return true;
                }
            }

            current = current.getCause();
        }

        return false;
    }

    @Override
    public Object toAppError(
            Throwable throwable,
            Continuation continuation
    ) {
        if (throwable instanceof SSLHandshakeException) {
            Throwable cause = throwable.getCause();
            // The CertificateException itself is the first link searched, before any of its own
            // causes.
            if (cause instanceof CertificateException && isTimestampFailure(cause)) {
                return AppError.TimeStampCheckError.INSTANCE;
            }
            return AppError.NetworkError.INSTANCE;
        }

        return AppError.NetworkError.INSTANCE;
    }
}
