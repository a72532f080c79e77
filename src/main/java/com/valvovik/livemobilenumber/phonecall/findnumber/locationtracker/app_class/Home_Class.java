/*
 * Runs the home screen: onCreate starts the ad SDKs, shows the update and policy dialogs, loads a
 * native ad, fills the place list, wires the drawer and four buttons, and ends by building a
 * location client. The start button plays a Unity video ad when one is ready; UnityAdsListener
 * opens Second_Screen_Class when the ad finishes, and otherwise the button opens that screen at
 * once. Location follows a fixed chain: the client connects, onConnected checks permission,
 * onRequestPermissionsResult follows up on a request, and startLocationUpdates runs only on a
 * connected client with fine location granted. State shared across these callbacks lives in
 * nativeAd, placementId, googleApiClient and currentLocation.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.hsalf.smilerating.SmileRating;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.log.DeviceLog;
import com.unity3d.services.core.misc.Utilities;

import java.util.ArrayList;

import softpro.naseemali.ShapedNavigationView;

import unnamed.AppConstants;
import unnamed.PlaceModel;
import unnamed.PrivacyPolicyDialog;

/**
 * The activity implements all four callback interfaces itself, so `this` is the connection,
 * failure, location and navigation listener passed in buildApiClient, startLocationUpdates and
 * onCreate.
 */
public class Home_Class extends Loding_Progrees_Dilog implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Written by startLocationUpdates from getLastLocation, once when updates start and again when
     * the settings check succeeds; it stays null until then and is null whenever the fused
     * provider has no last fix.
     */
    public Location currentLocation;
    /**
     * Null until buildApiClient runs at the end of onCreate; startLocationUpdates checks both for
     * null and for isConnected before using it.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Holds the same object as `this`, set in onCreate.
     */
    Home_Class adActivity;
    /**
     * Filled only by populatePlaceTypes, which clears it first, so a second call rebuilds the list
     * instead of appending to it.
     */
    private ArrayList<PlaceModel> placeTypes = new ArrayList<>();
    /**
     * Null until the first native ad loads, then the latest loaded ad; it is the ad bound to the
     * view in native_ad_layout.
     */
    private UnifiedNativeAd nativeAd;
    private ImageView startButton, shareButton, ratingButton, playStoreButton;
    private ShapedNavigationView navigationView;
    /**
     * The start button reads this. The listener only ever writes "video" back into it, so it
     * stays "video".
     */
    String placementId = "video";


    /**
     * An inner, non-static class, so its callbacks can reach the activity's placementId field and
     * call startActivity on it. Each callback writes a DeviceLog line and then calls logAdEvent.
     */
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            DeviceLog.debug("onUnityAdsReady: " + placementId);
            // The write is posted to the UI thread, which is the thread the start button's onClick
            // runs on when it reads placementId.
            Utilities.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a "video" placement is written back; ready events for other ids leave
                    // the field as it is.
                    switch (placementId) {
                        case "video":
                            Home_Class.this.placementId = placementId;
                            break;
                    }
                }
            });
            logAdEvent("Ready", placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            DeviceLog.debug("onUnityAdsStart: " + placementId);
            logAdEvent("Start", placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            DeviceLog.debug("onUnityAdsFinish: " + placementId + " - " + result);
            logAdEvent("Finish", placementId + " " + result);
            // The finish state is not checked, so a completed, skipped or errored ad all lead to
            // Second_Screen_Class, just like the start button's not-ready branch.
            startActivity(new Intent(Home_Class.this,Second_Screen_Class.class));
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            DeviceLog.debug("onUnityAdsError: " + error + " - " + message);
            logAdEvent("Error", error + " " + message);
        }

        /**
         * The body is empty, so these calls do nothing, and the DeviceLog lines in each callback
         * are the only record of an ad event.
         */
        private void logAdEvent(String topic, String subTopic) {

        }
    }

    /**
     * Builds and shows the terms dialog on every onCreate, and so also each time the activity is
     * recreated. Cancelling finishes the activity, while accepting leaves it running with no
     * further action.
     */
    private void showPrivacyPolicy() {
        // AppConstants.appsecure is passed for both constructor arguments.
        PrivacyPolicyDialog privacyPolicy = new PrivacyPolicyDialog(this, AppConstants.appsecure,AppConstants.appsecure);
        privacyPolicy.setPolicyListener(new PrivacyPolicyDialog.PolicyListener() {
            @Override
            public void onCancel() {
                Log.e("HOME_Class","Policies not accepted");
                finish();
            }

            @Override
            public void onAccept(boolean isFirstTime) {
            }
        });

        // Lines are shown in the order they are added, so reordering these calls reorders the
        // dialog text.
        privacyPolicy.addPolicyLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
        privacyPolicy.addPolicyLine("Protecting your privacy is important to us. We hope the following statement will help you understand how Northwind Studio deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");

        privacyPolicy.addPolicyLine("1. Your prior permission.");
        privacyPolicy.addPolicyLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
        privacyPolicy.addPolicyLine("3. By requests from public and governmental authorities.");

        privacyPolicy.addPolicyLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or Northwind Studio while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
        privacyPolicy.addPolicyLine("Privacy Policy Changes.");
        privacyPolicy.addPolicyLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");

        privacyPolicy.setTextColor(Color.parseColor("#222222"));

        privacyPolicy.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        privacyPolicy.setTitle("Terms of Service");
        // The brace tokens are handed to the dialog as they are; this method does not expand them.
        privacyPolicy.setAgreementText("If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}.");
        privacyPolicy.show();
    }


    /**
     * Reads the ad unit id stored under "NATIVE_ADS" (default "") and asks for a single native ad,
     * with video muted at start. When the ad loads, it is bound to a freshly inflated view that
     * replaces whatever native_ad_layout held; when it fails, a log line is the only result.
     */
    public void LoadUnifiedNativeAd(final Activity aActivity) {
        String adNetId = PreferenceStore.getString(this, "NATIVE_ADS", "");


        AdLoader.Builder builder = new AdLoader.Builder(aActivity, adNetId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Before the reference is replaced, the earlier ad gets the same destroy() call that
                // onDestroy makes, so only one loaded ad is kept.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // aActivity's current layout must contain native_ad_layout, because the result is
                // used without a null check.
                FrameLayout frameLayout =
                        aActivity.findViewById(R.id.native_ad_layout);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) aActivity.getLayoutInflater()
                        .inflate(R.layout.native_ad_unified, null);
                bindNativeAd(unifiedNativeAd, adView);
                // Clearing first makes a later load replace the shown ad instead of adding a
                // second view next to it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true).build())
                        .build();

        builder.withNativeAdOptions(adOptions);

        // The error code is not used; every failure gives the same log line.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        // One request is made per call, and no retry follows a failure.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Registers each asset view with the ad view, then fills each one from the ad, hiding any
     * whose asset is null. A missing icon uses GONE, which frees its space. A missing body,
     * button, price, store, rating or advertiser uses INVISIBLE, which keeps the layout from
     * shifting.
     */
    private static void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // GONE, unlike the INVISIBLE used for the other assets, so the headline and body can
            // take the icon's space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled, so the ad is handed a
        // complete view.
        adView.setNativeAd(nativeAd);
    }

    // Asks the user to move to the new package when this app is marked inactive.
    private void showUpdateDialog() {
        // Both values come from PreferenceStore under the keys shown, each with "" as its default.
        String newPackage = PreferenceStore.getString(getApplicationContext(), "APP_NEW_PACKAGE", "");
        String updateMessage = PreferenceStore.getString(getApplicationContext(), "APP_UPDATE_MASSAGE", "");
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setMessage(updateMessage);
        updateDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the store page for the package from APP_NEW_PACKAGE and then finishes this
                // activity.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newPackage)));
                dialog.dismiss();
                finish();
            }
        });
        // With cancelling turned off, back presses and outside taps do nothing, so Update is the
        // only way to close the dialog.
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * Order matters: StartAppSDK.init runs before StartAppAd.showAd, and adActivity is set before
     * the start button's listener exists. The location client is built after all the views are
     * wired, so its callbacks find a fully set-up screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, PreferenceStore.getString(this, "STARTAPPADSID", ""), true);
        setContentView(R.layout.navigation_home_screen);
        StartAppAd.showAd(this);
        // Only a stored value of exactly "0" shows the dialog; "1", any other value, or the
        // missing-key default "" skips it, and onCreate carries on in every case.
        if (PreferenceStore.getString(this,"APP_IS_ACTIVE","")
                .equals("0")){
            showUpdateDialog();
        }
        String gameId = PreferenceStore.getString(this, "UNITY_GAME_ID", "");
        // This must be set before the start button listener can run, because that listener passes it
        // to UnityAds.show.
        adActivity = this;
        // The last argument turns test mode off; the listener created here is the one that gets
        // every ad callback for this game id.
        UnityAds.initialize(adActivity, gameId, new UnityAdsListener(), false);

        LoadUnifiedNativeAd(this);
        populatePlaceTypes();
        // Shown after the ad loads are started, so the policy dialog appears over a screen that is
        // already loading.
        showPrivacyPolicy();

        Toolbar toolbar = findViewById(R.id.screen_topbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation icon; syncState makes the icon match whether
        // the drawer is open when the activity is created.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        startButton = findViewById(R.id.mon_app_img_btn);
        startButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Either branch reaches Second_Screen_Class: at once when no ad is ready,
                        // or through onUnityAdsFinish after the ad is shown.
                        if (UnityAds.isReady(placementId)) {
                            UnityAds.show(adActivity,placementId );
                        } else {
                            startActivity(new Intent(Home_Class.this, Second_Screen_Class.class));
                        }

                    }
                }
        );

        ratingButton = findViewById(R.id.mrating_app_img_btn);
        ratingButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String appPackageName = getPackageName(); // package name of the app
                        // Uses a market: URI, while the back dialog and the drawer's rating item
                        // use the https store link for the same package.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    }
                }
        );

        shareButton = findViewById(R.id.mapp_uplode_img_btn);
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown while building or launching the share chooser is
                        // caught and dropped, so a failure leaves the screen unchanged.
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                            String shareMessage = "\nLet me recommend you this application\n\n";
                            // The link is built from a fixed package string, whereas the rating
                            // button uses getPackageName().
                            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker" + "\n\n";
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            startActivity(Intent.createChooser(shareIntent, "choose one"));
                        } catch (Exception e) {
                        }
                    }
                }
        );

        playStoreButton = findViewById(R.id.lall_app_playstore_img_btn);
        playStoreButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The AppConstants.appmoreid string is parsed as a URI and opened with
                        // ACTION_VIEW.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appmoreid)));
                    }
                }
        );

        // Only starts the connection here; location work begins later, in onConnected.
        buildApiClient();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null turns off tinting, so the menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
    }

    /**
     * Chooses between closing the drawer and showing the rate-or-exit dialog; the system's default
     * back handling is never called.
     */
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the start-side drawer is open, back only closes it and no exit dialog is
        // built.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {

            final Dialog dialog = new Dialog(Home_Class.this);

            // The transparent window background lets the exit_rate layout's own shape show, not
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelable, so a second back press or an outside tap closes the dialog and the app
            // keeps running.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.exit_rate);

            TextView txtYes = dialog.findViewById(R.id.txtYes);
            TextView txtExit = dialog.findViewById(R.id.txtExit);
            SmileRating smileRating = dialog.findViewById(R.id.smile_rating);
            smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // The chosen smiley is only logged, with the reselected flag ignored; no
                    // rating is stored or sent anywhere.
                    switch (smiley) {
                        case SmileRating.TERRIBLE:
                            Log.i("Dialog", "Terrible");
                            break;
                        case SmileRating.BAD:
                            Log.i("Dialog", "Bad");
                            break;
                        case SmileRating.OKAY:
                            Log.i("Dialog", "Okay");
                            break;
                        case SmileRating.GOOD:
                            Log.i("Dialog", "Good");
                            break;
                        case SmileRating.GREAT:
                            Log.i("Dialog", "Great");
                            break;
                    }
                }
            });

            txtYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(i);
                    // Dismissed after the store intent starts, so coming back to the app shows the
                    // home screen without the dialog.
                    dialog.dismiss();
                }
            });

            txtExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() ends this activity, and moveTaskToBack(true) sends the whole task
                    // to the background even if this activity is not its root.
                    finish();
                    moveTaskToBack(true);
                }
            });
            dialog.show();
        }
    }

    /**
     * Every options item first changes the navigation view's shape setting and then gets the
     * default handling from super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        navigationView.getSettings().setShapeType(4);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case falls through to closing the drawer, and returning true marks the tapped item
        // as selected; navi_home does nothing more.
        switch (item.getItemId()) {
            case R.id.navi_home:

                break;

            case R.id.navagation_shareing:

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT lets the chooser's target open as its own entry in
                // recents.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                i.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(i, "Share link!"));
                break;

            case R.id.navagition_rating:

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                break;

            case R.id.navagation_securtity:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appsecure)));
                break;

            case R.id.nav_more:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appmoreid)));
                break;

            case R.id.nav_exit:
                // The activity finishes, but the drawer below still gets its close call.
                finish();
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * The builder adds LocationServices.API as its only API and registers this activity for
     * connection callbacks and failures. The client is also tied to the activity through
     * enableAutoManage.
     */
    private synchronized void buildApiClient() {
        // The field is assigned before connect() is called on it, so callbacks that follow, such as
        // onConnected, can read googleApiClient.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, 0, this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
    }


    /**
     * Each PlaceModel gets a type key, a readable label and a third string that mostly repeats the
     * key. Entries keep their insertion order, which is not alphabetical, so anything reading
     * placeTypes sees them exactly as added here.
     */
    private void populatePlaceTypes() {
        placeTypes.clear();
        placeTypes.add(new PlaceModel("jewelry_store", "Jewelry store", "jewelry_store"));
        placeTypes.add(new PlaceModel("airport", "Airport", "airport"));

        placeTypes.add(new PlaceModel("amusement_park", "Amusement park", "amusement_park"));

        placeTypes.add(new PlaceModel("aquarium", "Aquarium", "aquarium"));

        placeTypes.add(new PlaceModel("library", "Library", "library"));

        placeTypes.add(new PlaceModel("art_gallery", "Art gallery", "art_gallery"));
        placeTypes.add(new PlaceModel("atm", "Atm", "atm"));

        placeTypes.add(new PlaceModel("local_government_office", "Local government office", "local_government_office"));
        placeTypes.add(new PlaceModel("bakery", "Bakery", "bakery"));

        placeTypes.add(new PlaceModel("locksmith", "Locksmith", "locksmith"));

        placeTypes.add(new PlaceModel("bank", "Bank", "Bank"));

        placeTypes.add(new PlaceModel("meal_delivery", "Meal delivery", "meal_delivery"));

        placeTypes.add(new PlaceModel("beauty_salon", "Beauty salon", "beauty_salon"));
        placeTypes.add(new PlaceModel("bicycle_store", "Bicycle store", "bicycle_store"));

        placeTypes.add(new PlaceModel("mosque", "Mosque", "mosque"));

        placeTypes.add(new PlaceModel("book_store", "Book store", "book_store"));

        placeTypes.add(new PlaceModel("movie_rental", "Movie rental", "movie_rental"));

        placeTypes.add(new PlaceModel("bowling_alley", "Bowling alley", "bowling_alley"));
        placeTypes.add(new PlaceModel("movie_theater", "Movie theater", "movie_theater"));

        placeTypes.add(new PlaceModel("bus_station", "Bus station", "bus_station"));

        placeTypes.add(new PlaceModel("cafe", "Cafe", "cafe"));

        placeTypes.add(new PlaceModel("museum", "Museum", "museum"));

        placeTypes.add(new PlaceModel("night_club", "Night club", "night_club"));

        placeTypes.add(new PlaceModel("car_dealer", "Car dealer", "car_dealer"));
        placeTypes.add(new PlaceModel("painter", "Painter", "painter"));

        placeTypes.add(new PlaceModel("car_rental", "Car rental", "car_rental"));

        placeTypes.add(new PlaceModel("park", "Park", "park"));
        placeTypes.add(new PlaceModel("car_repair", "Car repair", "car_repair"));

        placeTypes.add(new PlaceModel("parking", "Parking", "parking"));

        placeTypes.add(new PlaceModel("car_wash", "Car wash", "car_wash"));

        placeTypes.add(new PlaceModel("pet_store", "Pet store", "pet_store"));

        placeTypes.add(new PlaceModel("casino", "Casino", "casino"));

        placeTypes.add(new PlaceModel("pharmacy", "Pharmacy", "pharmacy"));

        placeTypes.add(new PlaceModel("cemetery", "Cemetery", "cemetery"));
        placeTypes.add(new PlaceModel("physiotherapist", "Physiotherapist", "physiotherapist"));

        placeTypes.add(new PlaceModel("church", "Church", "church"));

        placeTypes.add(new PlaceModel("plumber", "Plumber", "plumber"));

        placeTypes.add(new PlaceModel("city_hall", "City hall", "city_hall"));

        placeTypes.add(new PlaceModel("police", "Police", "police"));
        placeTypes.add(new PlaceModel("clothing_store", "Clothing store", "clothing_store"));

        placeTypes.add(new PlaceModel("post_office", "Post office", "post_office"));

        placeTypes.add(new PlaceModel("convenience_store", "Convenience store", "convenience_store"));

        placeTypes.add(new PlaceModel("real_estate_agency", "Real estate agency", "real_estate_agency"));

        placeTypes.add(new PlaceModel("courthouse", "Courthouse", "courthouse"));
        placeTypes.add(new PlaceModel("restaurant", "Restaurant", "restaurant"));

        placeTypes.add(new PlaceModel("dentist", "Dentist", "dentist"));
        placeTypes.add(new PlaceModel("roofing_contractor", "Roofing contractor", "roofing_contractor"));

        placeTypes.add(new PlaceModel("department_store", "Department store", "department_store"));

        placeTypes.add(new PlaceModel("rv_park", "Rv park", "rv_park"));

        placeTypes.add(new PlaceModel("doctor", "Doctor", "doctor"));

        placeTypes.add(new PlaceModel("school", "School", "school"));
        placeTypes.add(new PlaceModel("electrician", "Electrician", "electrician"));

        placeTypes.add(new PlaceModel("shoe_store", "Shoe store", "shoe_store"));

        placeTypes.add(new PlaceModel("electronics_store", "Electronics store", "electronics_store"));

        placeTypes.add(new PlaceModel("shopping_mall", "Shopping mall", "shopping_mall"));

        placeTypes.add(new PlaceModel("embassy", "Embassy", "embassy"));

        placeTypes.add(new PlaceModel("spa", "Spa", "spa"));
        placeTypes.add(new PlaceModel("fire_station", "Fire station", "fire_station"));

        placeTypes.add(new PlaceModel("stadium", "Stadium", "stadium"));

        placeTypes.add(new PlaceModel("furniture_store", "Furniture store", "furniture_store"));

        placeTypes.add(new PlaceModel("subway_station", "Subway station", "subway_station"));
        placeTypes.add(new PlaceModel("gas_station", "Gas station", "gas_station"));

        placeTypes.add(new PlaceModel("supermarket", "Supermarket", "supermarket"));

        placeTypes.add(new PlaceModel("gym", "Gym", "gym"));
        placeTypes.add(new PlaceModel("gas_station", "Gas station", "gas_station"));

        placeTypes.add(new PlaceModel("hair_care", "Hair care", "hair_care"));

        placeTypes.add(new PlaceModel("taxi_stand", "Taxi stand", "taxi_stand"));
        placeTypes.add(new PlaceModel("hardware_store", "Hardware store", "hardware_store"));

        placeTypes.add(new PlaceModel("train_station", "Train station", "train_station"));

        placeTypes.add(new PlaceModel("hindu_temple", "Hindu temple", "hindu_temple"));

        placeTypes.add(new PlaceModel("home_goods_store", "Home goods store", "home_goods_store"));

        placeTypes.add(new PlaceModel("travel_agency", "Travel agency", "travel_agency"));


        placeTypes.add(new PlaceModel("hospital", "Hospital", "hospital"));

        placeTypes.add(new PlaceModel("veterinary_care", "Veterinary care", "veterinary_care"));

        placeTypes.add(new PlaceModel("insurance_agency", "Insurance agency", "insurance_agency"));

        placeTypes.add(new PlaceModel("zoo", "Zoo", "zoo"));
    }

    /**
     * The bundle is ignored; each connection, including a later reconnect, runs the permission
     * check again.
     */
    public void onConnected(Bundle bundle) {
        requestLocationPermission();
    }

    /**
     * When fine location is missing, requests it with request code 2, and the answer arrives in
     * onRequestPermissionsResult. When it is already granted, updates start at once.
     */
    private void requestLocationPermission() {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded
                        .toArray(new String[listPermissionsNeeded.size()]), 2);
            }
        } else {
            startLocationUpdates();
        }
    }

    /**
     * The request code and the result arrays are ignored; the permission is checked again
     * directly, so any permission result starts updates once fine location is granted. On denial
     * nothing happens until the next onConnected.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }

    /**
     * Reads the last fix right away, registers for high-accuracy updates with this activity as
     * listener, then checks the device's location settings. A successful check reads the last fix
     * again. A check that needs user action opens the system resolution dialog with request code
     * 1.
     */
    private void startLocationUpdates() {
        // Does nothing unless googleApiClient exists and isConnected(). A call made otherwise is not
        // retried from here.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                LocationRequest locationRequest = new LocationRequest();
                // Both intervals are 3000 ms, so updates are asked for every 3 seconds and
                // accepted no more often than that.
                locationRequest.setInterval(3000);
                locationRequest.setFastestInterval(3000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(locationRequest);
                // setAlwaysShow(true) asks the settings dialog to show without a "never" choice.
                builder.setAlwaysShow(true);
                // Deliveries go to onLocationChanged on this activity.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        Status status = locationSettingsResult.getStatus();
                        // Codes other than 0 and 6 fall out with no action. A SendIntentException
                        // from startResolutionForResult is swallowed.
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // Permission is checked again because this callback runs later,
                                // asynchronously, after the settings check completes.
                                if (ContextCompat.checkSelfPermission(Home_Class.this,
                                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    break;
                                }
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    status.startResolutionForResult(Home_Class.this, 1);
                                    break;
                                } catch (IntentSender.SendIntentException ex) {
                                    break;
                                }
                        }
                    }
                });
            }
        }
    }


    /**
     * This only logs, so currentLocation is not updated from here.
     */
    public void onLocationChanged(Location location) {
        // Logs each delivery; the Location argument is not read.
        Log.e("14/03 onLocati----> ", "onLocationChanged");
    }

    /**
     * Empty, so a failed connection leaves googleApiClient unconnected and startLocationUpdates'
     * guard skips all location work.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Empty; after a suspension nothing runs until onConnected is called again, which repeats the
     * permission check.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onDestroy() {
        // Gets the same destroy() call as a replaced ad in LoadUnifiedNativeAd, before super.onDestroy()
        // runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
