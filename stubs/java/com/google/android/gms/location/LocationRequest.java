// Stand-in for the Play services location request: only the interval is used.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long interval = 60000;

    public LocationRequest setInterval(long interval) { this.interval = interval; return this; }
    public LocationRequest setFastestInterval(long fastestInterval) { return this; }
    public LocationRequest setPriority(int priority) { return this; }
    long interval() { return interval; }
}
