/*
 * Relays the repository's message stream and converts each emission with toList, so collectors
 * receive a List on every update.
 */
package ro.weldanix.base.observers

import kotlinx.coroutines.flow.map

import ro.weldanix.base.repository.OrderMessagesRepository

class OrderMessagesObservable(private val orderMessagesRepository: OrderMessagesRepository) {
    operator fun invoke() = orderMessagesRepository.observeMessages().map { it.toList() }
}
