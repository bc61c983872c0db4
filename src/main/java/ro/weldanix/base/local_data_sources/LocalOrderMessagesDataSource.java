package ro.weldanix.base.local_data_sources;

import W4.I_2;

import c5.f_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.OrderMessage;

public interface LocalOrderMessagesDataSource {

    Flow<List<OrderMessage>> observeMessages();

    /**
     * Suspending save of a message list; completion goes to the continuation.
     */
    Object saveMessages(List<OrderMessage> orderMessages,
                        f_2<? super I_2> continuation);

    Object markMessagesAsRead(f_2<? super I_2> continuation);

    Object clear(f_2<? super I_2> continuation);
}
