// Stand-in for the Play services location services, backed by LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api API = new Api("location");
    public static final FusedLocation FusedLocationApi = new FusedLocation();
    public static final Settings SettingsApi = new Settings();

    static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.context().getSystemService(Context.LOCATION_SERVICE);
    }

    public static final class FusedLocation {
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager lm = manager(client);
            Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return last != null ? last : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            LocationManager lm = manager(client);
            if (!lm.getAllProviders().contains(LocationManager.GPS_PROVIDER)) return;
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval(), 0f, new android.location.LocationListener() {
                @Override public void onLocationChanged(Location location) { listener.onLocationChanged(location); }
            }, Looper.getMainLooper());
        }
    }

    public static final class Settings {
        public PendingSettings checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return new PendingSettings(client);
        }
    }

    public static final class PendingSettings {
        private final GoogleApiClient client;

        PendingSettings(GoogleApiClient client) { this.client = client; }

        public void setResultCallback(final ResultCallback<LocationSettingsResult> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    boolean gps = manager(client).isProviderEnabled(LocationManager.GPS_PROVIDER);
                    callback.onResult(new LocationSettingsResult(new Status(gps
                            ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED)));
                }
            });
        }
    }
}
