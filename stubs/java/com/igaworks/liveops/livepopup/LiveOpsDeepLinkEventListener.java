/*
 * Stand-in for IGAWorks' LiveOps deep link listener (an ad and analytics service, not served and
 * not rebuilt here). The app only passes null for it, so it has no members here.
 */
package com.igaworks.liveops.livepopup;

public interface LiveOpsDeepLinkEventListener {
}
