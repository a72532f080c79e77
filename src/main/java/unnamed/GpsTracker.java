/*
 * Takes a one-time position snapshot in its constructor and exposes it through getters; nothing is
 * updated after construction. It uses the GPS provider when that is enabled, else the network
 * provider. It requests a single new fix so the system can refresh its cache, then reads the last
 * known location, falling back to the network provider when GPS has none. Callers check
 * canGetLocation before trusting the coordinates.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Reads the device's last known position from the GPS provider, else the network provider. It also
 * asks that provider for one fresh fix, so that a later read finds a position.
 */
public class GpsTracker {
    private final boolean gpsEnabled;
    /**
     * Stays false when both providers are off or fine location permission is missing; in that case
     * latitude and longitude stay 0.
     */
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GpsTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!(gpsEnabled || networkEnabled) || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        canGetLocation = true;
        String provider = gpsEnabled ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
            }
        }, Looper.getMainLooper());
        Location location = manager.getLastKnownLocation(provider);
        if (location == null && networkEnabled) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // When no provider has a cached fix, the coordinates stay 0.0 even though canGetLocation
        // is true.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public boolean isgpsenabled() {
        return gpsEnabled;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
