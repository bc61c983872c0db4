/*
 * Base Retrofit callback that turns failed HTTP responses and transport errors into onFailed calls
 * on a RepositoryCallback. Subclasses override onResponse and must call super first, as marked by
 * @CallSuper, so that non-success responses are still handled here. Such responses are parsed into
 * a ModelErrorResponse, which may show a toast for server errors and clear the user repository on
 * an invalid session before the callback is told.
 */
package ro.weldanix.android.client.repository;

import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ro.weldanix.android.client.WeldaNixApp;
import ro.weldanix.android.client.repository.networking.response.ModelErrorResponse;
import ro.weldanix.android.client.repository.user.UserRepositoryImpl;

import utils.Logger;

/**
 * Repository callback. By default it's responsible to handle server errors and set them on the
 * <code>repositoryCallback</code>.
 */
public abstract class RepositoryRetrofitCallback<T> implements Callback<T> {

    // ================ Private fields ===========================
    private final RepositoryCallback<?> repositoryCallback;

    // ================ Constructor ==============================
    protected RepositoryRetrofitCallback(RepositoryCallback<?> repositoryCallback) {
        this.repositoryCallback = repositoryCallback;
    }

    // ================ Implemented methods ======================
    @CallSuper
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // Only non-2xx responses are handled here; a successful body is left to the subclass
        // override.
        if (!response.isSuccessful()) {
            handleError(response);
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // A null callback is accepted; the failure is then only logged.
        if (repositoryCallback == null) {
            Logger.error("LOG_TAG", "got null callback;");
            return;
        }

        Logger.error("LOG_TAG", "RepositoryRetrofitCallback: " + t.getMessage() + " " + call.request().toString());
        // A transport failure has no server error code, so the first argument is empty and the
        // exception message goes in the details.
        repositoryCallback.onFailed("", t.getMessage());
    }

    // ================ Private methods ==========================
    private void handleError(@NonNull Response<T> response) {
        ModelErrorResponse errorModel = ModelErrorResponse.fromErrorBody(response);
        if (ModelErrorResponse.isServerError(errorModel.getError())) {
            Toast.makeText(WeldaNixApp.c(), errorModel.message, Toast.LENGTH_SHORT).show();
        }

        // An invalid session runs deleteAll on the user repository before the callback hears of
        // the failure.
        if (ModelErrorResponse.isSessionInvalid(errorModel.getError())) {
            UserRepositoryImpl.getInstance().deleteAll();
        }

        // The callback gets the server's error code first and its message as details.
        if (repositoryCallback != null)
            repositoryCallback.onFailed(errorModel.getError(), errorModel.getMessage());
    }

}
