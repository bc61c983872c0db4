/*
 * Notification repository contract: it inherits the generic Repository operations keyed by Integer
 * and adds one call returning a client's notification history as a Single.
 */
package ro.weldanix.android.client.repository.notification;

import io.reactivex.Single;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.models.Notification;
import ro.weldanix.android.client.repository.networking.response.GetNotificationsHistoryResponse;

public interface NotificationRepository extends Repository<Notification, Integer>
{
	Single<GetNotificationsHistoryResponse> getNotificationsHistory(Integer clientId);
}
