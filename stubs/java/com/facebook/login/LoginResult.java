/*
 * Stand-in for the Facebook SDK's LoginResult: what a successful sign-in hands to the callback
 * (Facebook's SDK needs Facebook's servers, so sign-in is a plain stand-in here).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
