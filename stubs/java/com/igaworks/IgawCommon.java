/*
 * Stand-in for IGAWorks' SDK (an ad and analytics service, not served and not rebuilt here): it
 * only lets the app's calls run and does nothing.
 */
package com.igaworks;

import android.content.Context;

public class IgawCommon {

    public static void setUserId(Context context, String userId) {
    }
}
