/*
 * Called once, from FirebaseMessagingServiceBase.injectService, when the service is created.
 */
package ro.weldanix.services;

/** What the push service's component does: it injects the service's fields. */
public interface FirebaseMessagingServiceComponent {
	void inject(FirebaseMessagingServiceWrapper service);
}
