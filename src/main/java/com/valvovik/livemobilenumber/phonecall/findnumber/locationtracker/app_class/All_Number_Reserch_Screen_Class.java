/*
 * Lists previously searched mobile numbers read from SearchDbHelper and opens
 * Set_Location_Information_Class for the tapped number. onCreate binds the native-ad views and
 * starts a single StartApp native ad load that reports to adListener. It then adds a Facebook
 * banner whose id comes from PreferenceStore, sets up the RecyclerView and finally calls
 * loadRecords. The ad callback fills the shared fields nativeAdDetails, adImage and adTitle, and
 * freeAppClick reads nativeAdDetails later. Tapping a record shows an alert when offline; when
 * online it shows an interstitial, whose callback opens the detail screen with the number under
 * "mobile_number".
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.map_screen.Set_Location_Information_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.mobile_view.PlacesItemDecoration;

import java.util.ArrayList;

import unnamed.MobileNumber;
import unnamed.MobileNumberAdapter;
import unnamed.SearchDbHelper;

public class All_Number_Reserch_Screen_Class extends Loding_Progrees_Dilog {

    private Activity activity = null;
    private ArrayList<MobileNumber> records = new ArrayList<>();
    private MobileNumberAdapter recordAdapter = null;
    private RecyclerView recordList;
    private SearchDbHelper searchDataHelper;
    private TextView noRecordText;
    /**
     * Built during field initialisation with this activity as its context, before onCreate has
     * run.
     */
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    /**
     * Stays null until the first ad arrives, and freeAppClick does nothing while it is null.
     */
    private NativeAdDetails nativeAdDetails = null;
    private ImageView adImage = null;
    private TextView adTitle = null;
    /**
     * On success it keeps the first returned ad, reports an impression and fills the image and
     * title. The views are filled only if they were found in the layout.
     */
    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds();
            // The request in onCreate asks for one ad, so index 0 is the only expected entry; an
            // empty list leaves any earlier value in place.
            if (nativeAds.size() > 0) {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null) {
                nativeAdDetails.sendImpression(All_Number_Reserch_Screen_Class.this);
                if (adImage != null && adTitle != null) {
                    adImage.setEnabled(true);
                    adTitle.setEnabled(true);
                    adImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    adTitle.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (adTitle != null) {
                adTitle.setText("Error while loading Native Ad");
            }
        }
    };

    /**
     * Forwards the click to the native ad so the ad network handles it; any click made before an
     * ad has loaded is ignored.
     */
    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.research_screen_list_view);
        activity = All_Number_Reserch_Screen_Class.this;
        adImage = (ImageView) findViewById(R.id.imgFreeApp);
        adTitle = (TextView) findViewById(R.id.txtFreeApp);
        if (adTitle != null) {
            adTitle.setText("Loading Native Ad...");
        }
        // With automatic bitmap download and a fixed 150x150 size, getImageBitmap can be used
        // directly in onReceiveAd without a separate download.
        nativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), adListener);
        // The banner id falls back to an empty string when PreferenceStore has no "FBADSBANNER1"
        // entry.
        String facebookBannerID = PreferenceStore.getString(All_Number_Reserch_Screen_Class.this, "FBADSBANNER1", "");
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        AdView adView = new AdView(this, facebookBannerID, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        searchDataHelper = new SearchDbHelper(this);
        recordList = findViewById(R.id.reserch_record_number);
        recordList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recordList.addItemDecoration(new PlacesItemDecoration(All_Number_Reserch_Screen_Class.this));
        noRecordText = (TextView) findViewById(R.id.not_reserch_record_number);
        noRecordText.setVisibility(View.GONE);
        findViewById(R.id.before_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Called last because it toggles recordList and noRecordText, which must already be bound.
        loadRecords();
    }

    /**
     * Replaces records with whatever getAllSearchValues returns and picks one of three states. A
     * null result or an empty list hides the list and shows the no-record text. Otherwise a new
     * MobileNumberAdapter is built over the list, so for an empty result no adapter is ever
     * attached.
     */
    private void loadRecords() {
        records.clear();
        records = searchDataHelper.getAllSearchValues();
        Log.e("14/03 Country size--->", "" + records.size());
        if (records == null) {
            recordList.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
        } else if (records.size() > 0) {
            recordList.setVisibility(View.VISIBLE);
            noRecordText.setVisibility(View.GONE);
            recordAdapter = new MobileNumberAdapter(activity, records);
            recordAdapter.setClickListener(new MobileNumberAdapter.MobileNumberClickListener() {
                @Override
                public void click(final int position) {
                    // Offline taps only show AdHelper's alert and never open the detail screen.
                    if (!AdHelper.isInternetOn(All_Number_Reserch_Screen_Class.this)) {
                        AdHelper.getInstance().alert(All_Number_Reserch_Screen_Class.this);
                    } else {
                        AdHelper.getInstance().displayInterstitial(All_Number_Reserch_Screen_Class.this, new AdHelper.AdCallback() {
                            @Override
                            public void callbackCall() {
                                // The final position is read from records when the interstitial
                                // callback fires, not when the tap happens, so the list must not
                                // change in between.
                                startActivity(new Intent(activity, Set_Location_Information_Class.class).putExtra("mobile_number", records.get(position).getMobilenumber()));
                            }
                        });
                    }
                }
            });
            recordList.setAdapter(recordAdapter);
        } else {
            recordList.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
        }
    }
}
