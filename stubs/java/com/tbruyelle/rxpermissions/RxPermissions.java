/*
 * Stand-in for RxPermissions, which is not served here. The app only makes one and turns its
 * logging on; it never asks for a permission through it, so nothing else is here.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;

public class RxPermissions {

    private boolean logging;

    public RxPermissions(Activity activity) {
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }
}
