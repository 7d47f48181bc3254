/*
 * Stand-in for the Facebook SDK's LoginManager. Real Facebook sign-in opens Facebook's app or web
 * page and needs Facebook's servers; this stand-in signs the device's user in at once: the token
 * is made up the first time for this device, kept in the app's preferences (as the SDK keeps the
 * current token) and handed back to the registered callback on every sign-in. A token set with
 * AccessToken.setCurrentAccessToken is handed back instead.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final String PREFERENCES = "com.facebook.AccessTokenManager.SharedPreferences";
    private static final String KEY_TOKEN = "token";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The last registered callback receives the sign-in results.
     */
    public void registerCallback(CallbackManager callbackManager,
                                 FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            String token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            accessToken = new AccessToken(token);
        }
        preferences.edit().putString(KEY_TOKEN, accessToken.getToken()).apply();
        AccessToken.setCurrentAccessToken(accessToken);
        if (callback != null) {
            callback.onSuccess(new LoginResult(accessToken));
        }
    }
}
