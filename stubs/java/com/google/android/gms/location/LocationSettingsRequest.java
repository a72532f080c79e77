// Stand-in for the Play services location settings request.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) { return this; }
        public Builder setAlwaysShow(boolean alwaysShow) { return this; }
        public LocationSettingsRequest build() { return new LocationSettingsRequest(); }
    }
}
