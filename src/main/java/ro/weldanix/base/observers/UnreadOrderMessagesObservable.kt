/*
 * Use-case wrapper exposing the repository's unread-message stream as a flow of lists.
 */
package ro.weldanix.base.observers

import kotlinx.coroutines.flow.map

import ro.weldanix.base.repository.OrderMessagesRepository

/**
 * Keeps no state; each invoke builds a new mapped flow over the repository's stream.
 */
class UnreadOrderMessagesObservable(private val orderMessagesRepository: OrderMessagesRepository) {
    /**
     * Each emission is copied into a new List via toList, as OrderMessagesObservable does.
     */
    operator fun invoke() = orderMessagesRepository.observeUnreadMessages().map { it.toList() }
}
