package ro.weldanix.base.remote_data_sources;

import common.FacebookSignInResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ro.weldanix.base.repository.user.register.RegisterUserData;
import ro.weldanix.networking.api.model.User;

/**
 * Every method is suspend-style: the value is delivered through the continuation.
 */
public interface RemoteUserDataSource {
    /**
     * The activation code is an int, so any leading zeros in a typed code are lost.
     */
    Object activateUser(String email, int code, Continuation<? super User> continuation);

    Object getFCMToken(Continuation<? super String> continuation);

    Object getUser(Continuation<? super User> continuation);

    Object login(String email, String password, Continuation<? super User> continuation);

    /**
     * The four trailing strings are positional; swapping them changes what is sent.
     */
    Object registerUser(RegisterUserData registerUserData, String firstValue, String secondValue, String thirdValue, String fourthValue, Continuation<? super User> continuation);

    Object resetPassword(String email, Continuation<? super Unit> continuation);

    Object signInWithFacebook(String accessToken, String userId, Continuation<? super FacebookSignInResult> continuation);

    /**
     * Rating is a float, so fractional ratings can be passed.
     */
    Object submitFeedback(String orderUuid, float rating, String comment, Continuation<? super Unit> continuation);

    Object updateUser(User user, Continuation<? super User> continuation);
}
