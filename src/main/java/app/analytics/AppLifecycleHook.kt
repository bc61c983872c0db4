package app.analytics

import androidx.lifecycle.DefaultLifecycleObserver

/** Work that runs with the process lifecycle (observed on ProcessLifecycleOwner). */
interface AppLifecycleHook : DefaultLifecycleObserver
