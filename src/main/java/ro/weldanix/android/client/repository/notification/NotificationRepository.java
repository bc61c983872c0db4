package ro.weldanix.android.client.repository.notification;

import d8.q_2;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.models.Notification;
import ro.weldanix.android.client.repository.networking.response.GetNotificationsHistoryResponse;

/**
 * Notifications come only from the network history call; the generic repository operations are not
 * backed here.
 */
public interface NotificationRepository extends Repository<Notification, Integer>
{
	q_2<GetNotificationsHistoryResponse> getNotificationsHistory(Integer clientId);
}
