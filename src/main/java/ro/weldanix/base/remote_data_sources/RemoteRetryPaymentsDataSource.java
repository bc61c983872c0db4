package ro.weldanix.base.remote_data_sources;

import kotlin.coroutines.Continuation;

import ro.weldanix.base.domain.model.RetryPaymentsStatusCode;

public interface RemoteRetryPaymentsDataSource {
    /**
     * Resolves to a status code from the mapper rather than a raw response.
     */
    Object retryPayments(String orderUuid, Continuation<? super RetryPaymentsStatusCode> continuation);
}
