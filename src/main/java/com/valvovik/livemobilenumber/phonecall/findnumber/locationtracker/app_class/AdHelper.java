/*
 * Holds one process-wide interstitial ad and the connectivity check that screens use around it. A
 * screen first calls loadintertialads, which builds a fresh ad for the unit id read from
 * PreferenceStore and starts loading it with the shared request from AdRequestHolder. Later,
 * displayInterstitial either shows that ad and defers the caller's next step until it is closed,
 * or runs the step at once. Because the helper is a singleton, every screen shares one ad object,
 * and each new load replaces whatever ad an earlier screen left.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;

/**
 * Keeps the AdMob interstitial that First_Screen_Class loads and the screens show before they move
 * on, and tells whether the device is online.
 */
public class AdHelper {
    /**
     * Created lazily on the first getInstance call; the method is synchronized so two threads
     * cannot each build their own.
     */
    private static AdHelper instance;
    /**
     * Null until loadintertialads runs; each load replaces the previous ad object together with
     * any listener set on it.
     */
    private InterstitialAd interstitialAd;

    public interface AdCallback {
        void callbackCall();
    }

    public static synchronized AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the info is null, so both checks must pass for the device to
        // count as online.
        return network != null && network.isConnected();
    }

    // The unit id is the one First_Screen_Class stores under "INTERSTITIAL".
    public void loadintertialads(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(PreferenceStore.getString(context, "INTERSTITIAL", ""));
        interstitialAd.loadAd(AdRequestHolder.getInstance().getRequest());
    }

    // Shows the loaded interstitial and calls back once it is closed. With none loaded the
    // callback runs at once.
    public void displayInterstitial(Activity activity, final AdCallback callback) {
        // An ad that is still loading, or that failed to load, counts as not ready, so the
        // caller's flow goes on without waiting.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            callback.callbackCall();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                callback.callbackCall();
            }
        });
        interstitialAd.show();
    }

    public void alert(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.no_connection)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
