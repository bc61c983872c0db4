/*
 * Gives the push service a dependency component and fills its fields when the service starts.
 * onCreate calls injectService, which takes the component from getComponentManager, casts it to
 * FirebaseMessagingServiceComponent and injects this instance. Once injectionDone is set, later
 * calls do nothing.
 */
package ro.weldanix.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the push service, in place of the one Hilt would generate: its component manager is
 * built lazily, and the service is injected once, when it is created.
 */
public abstract class FirebaseMessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {
	private volatile ServiceComponentManager componentInstance;

	private final Object componentLock = new Object();

	private boolean injectionDone = false;

	@CallSuper
	@Override
	public void onCreate() {
		// Injection comes before super.onCreate, so fields are filled before the superclass's
		// startup code runs.
		injectService();
		super.onCreate();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ServiceComponentManager getComponentManager() {
		// Once a manager exists, the volatile read skips the lock. The second check stops two
		// racing threads from each building one.
		if (componentInstance == null) {
			synchronized (componentLock) {
				if (componentInstance == null) {
					componentInstance = createComponentManager();
				}
			}
		}
		return componentInstance;
	}

	protected ServiceComponentManager createComponentManager() {
		return new ServiceComponentManager(this);
	}

	protected void injectService() {
		if (!injectionDone) {
			injectionDone = true;
			FirebaseMessagingServiceComponent component = (FirebaseMessagingServiceComponent) generatedComponent();
			// The instance must be a FirebaseMessagingServiceWrapper, or this cast throws
			// ClassCastException.
			component.inject((FirebaseMessagingServiceWrapper) UnsafeCasts.unsafeCast(this));
		}
	}
}
