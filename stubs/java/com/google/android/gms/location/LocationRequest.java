// Stand-in for the Play services location request: only the interval is used.
package com.google.android.gms.location;

public final class LocationRequest {
    private long interval = 60000;

    public LocationRequest a(long interval) { this.interval = interval; return this; }
    public LocationRequest b(long fastestInterval) { return this; }
    public LocationRequest a(int priority) { return this; }
    long interval() { return interval; }
}
