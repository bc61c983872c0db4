package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Receives activity results and dispatches them to the registered callbacks.
 */
public interface CallbackManager {

    /**
     * Handles an activity result.
     *
     * @param requestCode the request code the activity was started with
     * @param resultCode the result code returned by the activity
     * @param data the result data returned by the activity
     * @return true if the result was handled
     */
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /** A factory to create a new CallbackManager. */
    public object Factory {
        /**
          * Creates a new CallbackManager.
          * @return A new CallbackManager.
          */
        @JvmStatic
        public fun create(): CallbackManager = CallbackManagerImpl()
    }

    /**
     * The parameters of a single activity result.
     */
    public data class ActivityResultParameters(
        public val requestCode: Int,
        public val resultCode: Int,
        public val data: Intent?
    )
}
