/*
 * Keeps a single ad request built once with default options, so that every ad load in the process
 * reuses the same request object through this lazily created singleton.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import com.google.android.gms.ads.AdRequest;

/**
 * Holds the AdMob request that the app's ads load with.
 */
public class AdRequestHolder {
    private static AdRequestHolder instance;
    private final AdRequest request = new AdRequest.Builder().build();

    public static synchronized AdRequestHolder getInstance() {
        if (instance == null) {
            instance = new AdRequestHolder();
        }
        return instance;
    }

    public AdRequest getRequest() {
        return request;
    }
}
