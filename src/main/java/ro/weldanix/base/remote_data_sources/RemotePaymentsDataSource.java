package ro.weldanix.base.remote_data_sources;

import W4.I_2;

import c5.f_2;

import java.io.IOException;
import java.util.List;

import ro.weldanix.base.domain.model.PaymentMethod;
import ro.weldanix.base.domain.model.PaymentsSummary;
import ro.weldanix.base.domain.model.Tip;

/**
 * Payment methods are identified by String ids while tips use int ids.
 */
public interface RemotePaymentsDataSource {
    Object deletePaymentMethod(String paymentMethodId, f_2<? super I_2> continuation);

    /**
     * Summary and preferred method declare IOException; the other calls do not.
     */
    Object getPaymentsSummary(f_2<? super PaymentsSummary> continuation) throws IOException;

    Object getPreferredPaymentMethod(f_2<? super PaymentMethod> continuation) throws IOException;

    Object getPreferredTip(f_2<? super Tip> continuation);

    Object getTips(f_2<? super List<Tip>> continuation);

    Object setDefaultPaymentMethod(String paymentMethodId, f_2<? super I_2> continuation);

    Object setDefaultTip(int tipId, f_2<? super I_2> continuation);
}
