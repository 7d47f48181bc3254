/*
 * Stand-in for the Facebook SDK's AccessToken. Facebook sign-in is Facebook's own service and its
 * SDK needs Facebook's servers and app, so this plain stand-in only carries the token string that
 * LoginManager makes up for the device (see LoginManager), plus the current token of the process.
 */
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token of the last sign-in in this process, or null before the first one.
     */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Sets the token the next sign-in hands back; null makes the next sign-in read the device's
     * stored token again.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
