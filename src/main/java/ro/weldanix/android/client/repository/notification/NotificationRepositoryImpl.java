/*
 * Lazily created singleton that serves notification history straight from the API object it
 * fetches once at construction. Only getNotificationsHistory does work: it returns the API's
 * Single unchanged, so subscription, threading and error handling fall to the caller. Every other
 * Repository operation throws a RuntimeException, so callers must not use this class as a general
 * store.
 */
package ro.weldanix.android.client.repository.notification;

import io.reactivex.Single;

import java.util.List;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.Notification;
import ro.weldanix.android.client.repository.networking.ApiNew;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;
import ro.weldanix.android.client.repository.networking.response.GetNotificationsHistoryResponse;

public final class NotificationRepositoryImpl
		implements NotificationRepository
{
	private static NotificationRepositoryImpl instance;

	private ApiNew apiNew;

	private NotificationRepositoryImpl()
	{
		super();
		apiNew = WeldaNixApiImpl.getApiNew();
	}

	/**
	 * The first call builds the instance and later calls return that same one, so
	 * WeldaNixApiImpl.getApiNew() runs once.
	 */
	public static NotificationRepositoryImpl getInstance()
	{
		if (instance == null)
		{
			instance = new NotificationRepositoryImpl();
		}
		return instance;
	}

	@Override
	public void add(final Notification value)
	{
		// Each generic operation throws, including the callback-based reads, which therefore never
		// invoke their callback.
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public void delete(final Integer id)
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public void deleteAll()
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public void get(final Integer id, final RepositoryCallback<Notification> callback)
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public void getAll(final RepositoryCallback<List<Notification>> callback)
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public void getAll(final Integer limit, final RepositoryCallback<List<Notification>> callback)
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}

	@Override
	public Single<GetNotificationsHistoryResponse> getNotificationsHistory(final Integer clientId)
	{
		return apiNew.getNotificationsHistory(clientId);
	}

	@Override
	public void update(final Notification value)
	{
		throw new RuntimeException("Stub! this method has no effect on this repository!");
	}
}
