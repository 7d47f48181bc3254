/*
 * Stand-in for the Facebook SDK's CallbackManager. The real one routes the result of Facebook's
 * sign-in activity to the registered callback; the stand-in signs in without an activity (see
 * login/LoginManager), so no activity result is ever its own.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Returns whether the result belonged to a Facebook sign-in.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
