// Stand-in for Unity Ads: a game id makes "video" ready later; show finishes at once.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;
    private static int generation;

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener adsListener,
                                  boolean testMode) {
        ready.clear();
        listener = adsListener;
        final int current = ++generation; // a later initialize makes this one's pending delivery stale
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (current != generation) return;
                if (gameId == null || gameId.isEmpty()) {
                    if (adsListener != null) adsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id");
                    return;
                }
                ready.add("video");
                if (adsListener != null) adsListener.onUnityAdsReady("video");
            }
        });
    }

    public static boolean isReady(String placementId) { return ready.contains(placementId); }

    public static void show(Activity activity, String placementId) {
        if (listener == null) return;
        if (!isReady(placementId)) { listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready"); return; }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
