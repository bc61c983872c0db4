/*
 * Supplies the report abuse activity with its dependency component, its injected fields and Hilt's
 * default view-model factory. The constructor registers a context listener, so injectActivity runs
 * when the activity receives its context. That happens during the superclass onCreate, before
 * initRetainedHolder. Both paths use the single ActivityComponentManager that getComponentManager
 * builds on first use. The SavedStateHandleHolder taken in onCreate is cleared in onDestroy.
 */
package ro.weldanix.ui.report_abuse;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.activity.MonitoredActivity;
import app.reportabuse.ReportAbuseComponent;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for the report abuse activity. It builds its component manager lazily, injects once a
 * context is available, and keeps the retained holder for the life of this instance.
 */
public abstract class ReportBaseActivity extends MonitoredActivity implements GeneratedComponentManager {
	/**
	 * Null until onCreate reaches initRetainedHolder, which is why onDestroy tests it.
	 */
	private SavedStateHandleHolder retainedHolder;

	private volatile ActivityComponentManager componentInstance;

	private final Object componentLock = new Object();

	/**
	 * Set before inject runs, so if inject throws, a later injectActivity call does not try again.
	 */
	private boolean injectionDone = false;

	/**
	 * Package-private, so only classes in this package can extend it. Registering here puts the
	 * listener in place before any context can be attached.
	 */
	ReportBaseActivity() {
		registerContextListener();
	}

	// Dependencies are injected as soon as a context is attached.
	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(@NonNull Context context) {
				injectActivity();
			}
		});
	}

	private void initRetainedHolder() {
		retainedHolder = getComponentManager().getSavedStateHandleHolder();
		// Initialise only the first time, so the holder keeps the extras it was given first.
		if (retainedHolder.isInvalid()) {
			retainedHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory takes the superclass factory as its delegate.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking. The field is volatile so that a manager assigned under the lock
		// is visible to threads that read it without locking.
		if (componentInstance == null) {
			synchronized (componentLock) {
				if (componentInstance == null) {
					componentInstance = createComponentManager();
				}
			}
		}
		return componentInstance;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@CallSuper
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initRetainedHolder();
	}

	@CallSuper
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (retainedHolder != null) {
			// Clearing ends the holder's use for this instance. A new instance fetches and
			// initialises it again in its own onCreate.
			retainedHolder.clear();
		}
	}

	protected void injectActivity() {
		// The flag makes injection run only once, even if the context listener fires again.
		if (!injectionDone) {
			injectionDone = true;
			// generatedComponent must implement ReportAbuseComponent, or this cast throws
			// ClassCastException.
			ReportAbuseComponent component = (ReportAbuseComponent) generatedComponent();
			// This only succeeds when the runtime class is ReportAbuseActivity.
			ReportAbuseActivity reportAbuseActivity = (ReportAbuseActivity) UnsafeCasts.unsafeCast(this);
			component.inject(reportAbuseActivity);
		}
	}
}
