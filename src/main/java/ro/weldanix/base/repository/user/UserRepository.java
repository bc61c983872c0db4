package ro.weldanix.base.repository.user;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.User;
import ro.weldanix.base.repository.user.register.RegisterUserData;

/**
 * All methods except observeLocalUser follow the suspend contract: the result comes through the
 * continuation and the returned Object may be a suspension marker.
 */
public interface UserRepository {
    /**
     * Result type is Unit, so the fetched user is not handed back here; read it afterwards through
     * getLocalUser or observeLocalUser.
     */
    Object getRemoteUser(Continuation<? super Unit> $completion) throws IOException;

    Object getLocalUser(Continuation<? super User> $completion);

    Object updateUser(User user, Continuation<? super Unit> $completion)
            throws IOException;

    Object updateUserPassword(User user, Continuation<? super Unit> $completion)
            throws IOException;

    /**
     * Declares no IOException, unlike the other remote calls here.
     */
    Object fetchUserFCMToken(Continuation<? super Unit> $completion);

    Object activateUser(String activationCode, Continuation<? super Unit> $completion)
            throws IOException;

    /**
     * Resolves to a Boolean telling whether a user session is present.
     */
    Object userAuthenticated(Continuation<? super Boolean> $completion);

    Object registerUser(RegisterUserData registrationData,
            Continuation<? super Unit> $completion) throws IOException;

    /**
     * No IOException declared, unlike login and registerUser.
     */
    Object resetPassword(String emailAddress, Continuation<? super Unit> $completion);

    Object submitFeedback(float score, String message, Continuation<? super Unit> $completion)
            throws IOException;

    Object login(String emailAddress, String password,
            Continuation<? super Unit> $completion) throws IOException;

    Object signInWithFacebook(String emailAddress, String facebookId,
            Continuation<? super Unit> $completion) throws IOException;

    Object clearFacebookUserStoredData(Continuation<? super Unit> $completion);

    Object clearUser(Continuation<? super Unit> $completion);

    Object saveProfilePicture(Uri imageUri, Continuation<? super Unit> $completion);

    Object deleteProfilePicture(Continuation<? super Unit> $completion);

    Object getProfilePicture(Continuation<? super Bitmap> $completion);

    Object getUserEmail(Continuation<? super String> $completion);

    /**
     * Yields a boxed Integer through the continuation.
     */
    Object getUserId(Continuation<? super Integer> $completion);

    /**
     * Unlike getLocalUser, this is not a one-shot read: the Flow emits the local user and keeps
     * emitting as it changes.
     */
    Flow<User> observeLocalUser();
}
