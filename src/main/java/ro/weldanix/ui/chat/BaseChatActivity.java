/*
 * Supplies the chat activity with its dependency component and with Hilt's factory for default
 * view-model creation. getComponentManager builds one ActivityComponentManager per instance on
 * first use, and generatedComponent and the holder setup both reach it through that call. onCreate
 * takes the manager's SavedStateHandleHolder after the superclass has run, and onDestroy clears
 * it. Overrides of either method must call super, as @CallSuper marks.
 */
package ro.weldanix.ui.chat;

import dagger.hilt.internal.GeneratedComponentManager;

import app.activity.MonitoredActivity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Stand-in for the chat activity's missing base, written as its sibling bases: its component
 * manager is built lazily and the retained holder is kept for the life of this instance. The
 * activity has no injected fields.
 */
public abstract class BaseChatActivity extends MonitoredActivity implements GeneratedComponentManager {
	/**
	 * Null until onCreate reaches initRetainedHolder, so onDestroy tests it first.
	 */
	private SavedStateHandleHolder retainedHolder;

	private volatile ActivityComponentManager componentInstance;

	private final Object componentLock = new Object();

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

		// If onCreate threw before initRetainedHolder ran, the holder is still null here.
		if (retainedHolder != null) {
			// Clearing ends the holder's use for this instance. A new instance fetches and
			// initialises it again in its own onCreate.
			retainedHolder.clear();
		}
	}
}
