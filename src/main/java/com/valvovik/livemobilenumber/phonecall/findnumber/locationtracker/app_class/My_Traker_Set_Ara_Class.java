/*
 * Screen that shows the device's coordinates and reverse-geocoded address, alongside a banner ad
 * and a native ad. onCreate wires the ads, the back and map buttons, and the six text views.
 * onResume checks location permission, asking once, and then calls GetCurrentLat_Lng. That method
 * reads a GpsTracker and reschedules itself every 700 ms while latitude is 0. Once a fix arrives,
 * it geocodes the position and fills the text views. The latitude and longitude fields are shared
 * with the map button, which opens "geo:0.000000,0.000000" until a fix is stored. onPause cancels
 * any pending retry.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.GpsTracker;

public class My_Traker_Set_Ara_Class extends Loding_Progrees_Dilog {

    /**
     * Set to this activity in onCreate and used as the context for GpsTracker and the map Toast.
     */
    public Activity screen = null;
    /**
     * Both coordinates stay 0 until a reading is taken. A latitude of 0 is also the value
     * GetCurrentLat_Lng treats as no fix.
     */
    public double latitude = 0;
    public double longitude = 0;
    private final Handler retryHandler = new Handler();
    /**
     * The field is not saved, so a recreated activity starts at false and may ask for permission
     * once more.
     */
    private boolean askedForLocation = false;

    private TextView latitudeText;
    private TextView longitudeText;
    private TextView homeTrackerText;
    private TextView locationText;
    private TextView statusText;
    private TextView worldLocationText;

    // STARTAPP NATIVE ADS
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    /**
     * Stays null until onReceiveAd picks an ad. While it is null, freeAppClick does nothing.
     */
    private NativeAdDetails nativeAdDetails = null;
    private ImageView adImageView = null;
    private TextView adTitleView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_traker_set_araya_loaction);
        this.screen = this;


        // The banner ID is the value the splash screen saved under "FBADSBANNER".
        String FB_BANNER = PreferenceStore.getString(My_Traker_Set_Ara_Class.this, "FBADSBANNER", "");

        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(My_Traker_Set_Ara_Class.this, FB_BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();



        // STARTAPP NATIVE AD
        adImageView = (ImageView) findViewById(R.id.imgFreeApp);
        adTitleView = (TextView) findViewById(R.id.txtFreeApp);

        if (adTitleView != null) {
            adTitleView.setText("Loading Native Ad...");
        }

        // Requests one ad whose image is downloaded automatically at 150x150, so onReceiveAd can
        // set the bitmap directly. The outcome arrives in adEventListener.
        nativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), adEventListener);


        findViewById(R.id.before_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        findViewById(R.id.perfect_traker_open_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // Locale.ENGLISH keeps a dot as the decimal separator. In a German locale,
                    // latitude 12.5 would otherwise format as "12,500000" and break the URI. Here
                    // it gives "geo:12.500000,77.250000" for 12.5, 77.25.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH,
                            "geo:%f,%f", latitude, longitude)));
                    startActivity(intent) ;

                } catch (Exception  e) {
                    e.printStackTrace();
                    Toast.makeText(screen, getString(R.string.please_install_google_map), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The lookups run in onCreate, before onResume can call GetCurrentLat_Lng, so the text
        // views are set whenever that method writes to them.
        latitudeText = (TextView) findViewById(R.id.typeface_cyrent_number);
        longitudeText = (TextView) findViewById(R.id.type_face_curent_number_araya);
        homeTrackerText = (TextView) findViewById(R.id.curent_home_traker);
        locationText = (TextView) findViewById(R.id.curent_locatioon);
        statusText = (TextView) findViewById(R.id.curent_sttuse);
        worldLocationText = (TextView) findViewById(R.id.curent_location_world);
    }

    // STARTAPP NATIVE AD
    public void freeAppClick(View v){
        if(nativeAdDetails != null){
            nativeAdDetails.sendClick(this);
        }
    }

    private AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first ad is used, since one was requested. An empty list leaves
            // nativeAdDetails unchanged.
            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
            if(ads.size() > 0) nativeAdDetails = ads.get(0);

            if(nativeAdDetails != null) {
                // The impression is sent even when the views were not found, because the view null
                // checks come after it.
                nativeAdDetails.sendImpression(My_Traker_Set_Ara_Class.this);
                if (adImageView != null && adTitleView != null) {
                    adImageView.setEnabled(true);
                    adTitleView.setEnabled(true);
                    adImageView.setImageBitmap(nativeAdDetails.getImageBitmap());
                    adTitleView.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (adTitleView != null) {
                adTitleView.setText("Error while loading Native Ad");
            }
        }
    };

    /**
     * Reads a position and fills the text views, or schedules itself again. When GPS is off or
     * canGetLocation is false, it returns without a retry, and the views keep their text until the
     * next onResume.
     */
    public void GetCurrentLat_Lng(){

        GpsTracker gpsTracker = new GpsTracker(screen);

        if(gpsTracker.isgpsenabled()){
            if (gpsTracker.canGetLocation()){

                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();

                Log.e("14/03 latitude ----> ",""+latitude);
                Log.e("14/03 longitude ----> ",""+longitude);

                // No fix yet: try again shortly
                if (latitude == 0){
                    // A latitude of exactly 0 counts as no fix. The method re-runs every 700 ms,
                    // each time with a new GpsTracker, until it reads a nonzero latitude or the
                    // screen pauses.
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GetCurrentLat_Lng();
                        }
                    }, 700);
                }else{
                    List<Address> addresses;
                    // The default locale makes the geocoder return place names in the user's
                    // language.
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());

                    try {
                        // Asks for at most one address. This call blocks until the geocoder
                        // answers. An IOException, for example when no geocoding service is
                        // reachable, is caught below and leaves every view unchanged.
                        addresses = geocoder.getFromLocation(latitude,longitude, 1);

                        if (addresses != null){
                            if (addresses.size() > 0){
                                if (addresses.get(0).getAddressLine(0) != null){
                                    if (addresses.get(0).getAddressLine(0).length() > 0){

                                        String address = addresses.get(0).getAddressLine(0);
                                        String city = addresses.get(0).getLocality();
                                        String state = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL

                                        latitudeText.setText(""+latitude);
                                        longitudeText.setText(""+longitude);

                                        // The other fields may be null; a null field keeps the
                                        // view's previous text.
                                        if(address!=null)
                                            homeTrackerText.setText(""+address);

                                        if(city!=null)
                                            locationText.setText(""+city);

                                        if(state!=null)
                                            statusText.setText(""+state);

                                        if(country!=null)
                                            worldLocationText.setText(""+country);

                                    }
                                }
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

        }

    }

    /**
     * Both fine and coarse permission must be granted. Granting only coarse returns false, so no
     * location is read.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        String[] permissions = {
                permission.ACCESS_FINE_LOCATION,
                permission.ACCESS_COARSE_LOCATION
        };

        // 200 is the request code that comes back with the result. The permission dialog pauses
        // this activity, so onResume runs again afterwards and rechecks, without asking again.
        ActivityCompat.requestPermissions(this, permissions, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first start and after every return to this screen, including after the
        // permission dialog, so the position is read afresh each time permission is held.
        if (hasLocationPermission()) {
            GetCurrentLat_Lng();
        } else if (!askedForLocation) {
            askedForLocation = true;
            requestLocationPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 700 ms retry loop while the screen is not visible. The next onResume starts it
        // again if permission is held.
        retryHandler.removeCallbacksAndMessages(null);
    }
}
