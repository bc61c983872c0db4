package ro.weldanix.base.local_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.OrderMessage;

public interface LocalOrderMessagesDataSource {

    Flow<List<OrderMessage>> observeMessages();

    /**
     * Suspending save of a message list; completion goes to the continuation.
     */
    Object saveMessages(List<OrderMessage> orderMessages,
                        Continuation<? super Unit> continuation);

    Object markMessagesAsRead(Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);
}
