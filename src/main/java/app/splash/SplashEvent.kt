/*
 * Each sub-interface groups one outcome and holds a single data object: unauthenticated, navigate
 * to main, request permission, or show the location rationale. A when over SplashEvent matches
 * them by type or by object.
 */
package app.splash

/** What the splash asks its activity to do once its checks are done. */
sealed interface SplashEvent

sealed interface AuthenticationEvent : SplashEvent {
    data object Unauthenticated : AuthenticationEvent
}

sealed interface MainEvent : SplashEvent {
    data object Navigate : MainEvent
}

sealed interface PermissionEvent : SplashEvent {
    data object Request : PermissionEvent
}

sealed interface LocationRationaleEvent : SplashEvent {
    data object Show : LocationRationaleEvent
}
