/*
 * Stand-in for IGAWorks' LiveOps popup resource listener (an ad and analytics service, not served
 * and not rebuilt here).
 */
package com.igaworks.liveops.livepopup;

public interface LiveOpsPopupResourceEventListener {

    void onReceiveResource(boolean isReceived);
}
