package ro.weldanix.base.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.OrderMessage;

/**
 * Local store of order messages; the observe methods return flows that emit lists.
 */
public interface OrderMessagesRepository {
    Object clear(Continuation<? super Unit> continuation);

    Object markMessagesAsRead(Continuation<? super Unit> continuation);

    /**
     * Emits the full message list, not only unread ones.
     */
    Flow<List<OrderMessage>> observeMessages();

    Flow<List<OrderMessage>> observeUnreadMessages();

    Object saveMessages(List<OrderMessage> messages, Continuation<? super Unit> continuation);
}
