package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.util.List;

import ro.weldanix.base.domain.model.PaymentMethod;
import ro.weldanix.base.domain.model.PaymentsSummary;
import ro.weldanix.base.domain.model.Tip;

/**
 * Payment methods are identified by String ids while tips use int ids.
 */
public interface RemotePaymentsDataSource {
    Object deletePaymentMethod(String paymentMethodId, Continuation<? super Unit> continuation);

    /**
     * Summary and preferred method declare IOException; the other calls do not.
     */
    Object getPaymentsSummary(Continuation<? super PaymentsSummary> continuation) throws IOException;

    Object getPreferredPaymentMethod(Continuation<? super PaymentMethod> continuation) throws IOException;

    Object getPreferredTip(Continuation<? super Tip> continuation);

    Object getTips(Continuation<? super List<Tip>> continuation);

    Object setDefaultPaymentMethod(String paymentMethodId, Continuation<? super Unit> continuation);

    Object setDefaultTip(int tipId, Continuation<? super Unit> continuation);
}
