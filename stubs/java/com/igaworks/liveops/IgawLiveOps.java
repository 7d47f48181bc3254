/*
 * Stand-in for IGAWorks' LiveOps (an ad and analytics service, not served and not rebuilt here):
 * it only lets the app's calls run. There are never popups, so a popup resource request answers
 * that none was received and showPopUp shows nothing.
 */
package com.igaworks.liveops;

import android.app.Activity;
import android.content.Context;

import com.igaworks.liveops.livepopup.LiveOpsDeepLinkEventListener;
import com.igaworks.liveops.livepopup.LiveOpsPopupResourceEventListener;

public class IgawLiveOps {

    public static void initialize(Context context) {
    }

    public static void resume(Activity activity) {
    }

    public static void requestPopupResource(Context context, LiveOpsPopupResourceEventListener listener) {
        listener.onReceiveResource(false);
    }

    public static void showPopUp(Activity activity, String popupSpaceKey, LiveOpsDeepLinkEventListener listener) {
    }
}
