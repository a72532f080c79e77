// Stand-in for the Play services location services, backed by LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.l;

public final class e {
    public static final a a = new a("location");
    public static final FusedLocation b = new FusedLocation();
    public static final Settings d = new Settings();

    static LocationManager manager(f client) {
        return (LocationManager) client.context().getSystemService(Context.LOCATION_SERVICE);
    }

    public static final class FusedLocation {
        public Location a(f client) {
            LocationManager lm = manager(client);
            Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return last != null ? last : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        public void a(f client, LocationRequest request, final d listener) {
            LocationManager lm = manager(client);
            if (!lm.getAllProviders().contains(LocationManager.GPS_PROVIDER)) return;
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval(), 0f, new LocationListener() {
                @Override public void onLocationChanged(Location location) { listener.onLocationChanged(location); }
            }, Looper.getMainLooper());
        }
    }

    public static final class Settings {
        // The imported f is the API client; the request is this package's f.
        public PendingSettings a(f client, com.google.android.gms.location.f request) {
            return new PendingSettings(client);
        }
    }

    public static final class PendingSettings {
        private final f client;

        PendingSettings(f client) { this.client = client; }

        public void a(final l<g> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    boolean gps = manager(client).isProviderEnabled(LocationManager.GPS_PROVIDER);
                    callback.onResult(new g(new Status(gps ? 0 : 6)));
                }
            });
        }
    }
}
