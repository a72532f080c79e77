/*
 * Splash screen that shows a loading indicator, waits, then fetches remote settings before opening
 * the home screen. The indicator style comes from the launching intent's "indicator" extra. After
 * the delay, a connectivity check picks between a Retrofit request and going straight on. A 200
 * response is turned back into JSON text, its nested "data" object is read, and each field is
 * saved in PreferenceStore under a fixed key for later screens. Every outcome (offline, non-2xx,
 * non-200, bad JSON, network failure) ends the same way: AdHelper loads an interstitial,
 * Home_Class is started and this screen is finished.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AdIdApi;
import unnamed.ApiClient;

public class First_Screen_Class extends AppCompatActivity {
    private AVLoadingIndicatorView loadingIndicator;
    private final Handler splashHandler = new Handler();

    // Fetches the ad and app settings from the server, stores them and opens the home screen
    public void getappdetails() {
        ApiClient.getClient().create(AdIdApi.class)
                .getAdId("mobilenumbertracker_api_rightappshub")
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The code is read before isSuccessful, which accepts any 2xx. The inner
                        // check then sends a 2xx other than 200 (for example 204) to the else
                        // branch, which stores nothing.
                        int code = response.code();

                        if (response.isSuccessful()) {
                            try {
                                if (code == 200) {
                                    Gson jsonParser = new Gson();
                                    // The body is declared as Object, so Gson serializes it back
                                    // to a JSON string that org.json can parse.
                                    String responseData = jsonParser.toJson(response.body());

                                    JSONObject jsonObject = new JSONObject(responseData);
                                    // The "data" value is read as text and parsed again on the
                                    // next step, so it must hold a JSON object.
                                    String jsonString_current_place_json = jsonObject.getString("data");

                                    JSONObject adMobDetailsJsonObject = new JSONObject(jsonString_current_place_json);
                                    // getString throws JSONException for a missing key. Because
                                    // every key is read before the first setString below, one
                                    // absent key leaves all stored values untouched rather than
                                    // partly updated.
                                    String ADMOB_APP_ID = adMobDetailsJsonObject.getString("Admob_Ads_Appli_ID");
                                    String BANNER = adMobDetailsJsonObject.getString("Admob_Ads_Banner_ID");
                                    String INTERSTITIAL = adMobDetailsJsonObject.getString("Admob_Ads_Interstitial_ID");
                                    String NATIVE_BANNER= adMobDetailsJsonObject.getString("Admob_Ads_Native_ID");

                                    // The server's "StartApp_AdsID" value is held in REWARD_VIDEO
                                    // and saved under "STARTAPPADSID".
                                    String REWARD_VIDEO = adMobDetailsJsonObject.getString("StartApp_AdsID");

                                    String FB_BANNER = adMobDetailsJsonObject.getString("Facebook_Ads_Banner_ID");
                                    String FB_BANNER_1 = adMobDetailsJsonObject.getString("Facebook_Ads_Banner_ID1");
                                    String FB_INT = adMobDetailsJsonObject.getString("Facebook_Ads_Interstitial_ID");
                                    String FB_INT_1 = adMobDetailsJsonObject.getString("Facebook_Ads_Interstitial_ID1");
                                    String Fb_NATIVE = adMobDetailsJsonObject.getString("Facebook_Ads_Native_ID");
                                    String Fb_NATIVE_1 = adMobDetailsJsonObject.getString("Facebook_Ads_Native_ID1");

                                    String UNITY_APP_ID = adMobDetailsJsonObject.getString("Unity_Game_ID");

                                    String app_indicator = adMobDetailsJsonObject.getString("is_Active");

                                    String app_link = adMobDetailsJsonObject.getString("new_app_pkg");

                                    String app_update_massage = adMobDetailsJsonObject.getString("update_app_msg");

                                    // These key names are what other screens read back; for
                                    // example, My_Traker_Set_Ara_Class reads "FBADSBANNER".
                                    // Renaming a key here breaks those readers.
                                    PreferenceStore.setString(First_Screen_Class.this, "ADMOB_APP_ID", ADMOB_APP_ID);
                                    PreferenceStore.setString(First_Screen_Class.this, "BANNER", BANNER);
                                    PreferenceStore.setString(First_Screen_Class.this, "INTERSTITIAL", INTERSTITIAL);
                                    PreferenceStore.setString(First_Screen_Class.this, "NATIVE_ADS", NATIVE_BANNER);
                                    PreferenceStore.setString(First_Screen_Class.this, "STARTAPPADSID", REWARD_VIDEO);

                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSBANNER", FB_BANNER);
                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSBANNER1", FB_BANNER_1);
                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSINTERSTITIAL", FB_INT);
                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSINTERSTITIAL1", FB_INT_1);
                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSNATIVE", Fb_NATIVE);
                                    PreferenceStore.setString(First_Screen_Class.this, "FBADSNATIVE1", Fb_NATIVE_1);

                                    PreferenceStore.setString(First_Screen_Class.this, "UNITY_GAME_ID", UNITY_APP_ID);

                                    PreferenceStore.setString(First_Screen_Class.this, "APP_IS_ACTIVE", app_indicator);

                                    PreferenceStore.setString(First_Screen_Class.this, "APP_NEW_PACKAGE", app_link);
                                    PreferenceStore.setString(First_Screen_Class.this, "APP_UPDATE_MASSAGE", app_update_massage);

                                      // finish() after startActivity takes the splash off the back
                                      // stack, so Back from the home screen does not return here.
                                      // The same three steps end every branch below.
                                      AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                                    Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                                    startActivity(mIntent);
                                    finish();
                                } else {
                                    AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                                    Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                                    startActivity(mIntent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                                Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                                startActivity(mIntent);
                                finish();
                            }
                        } else {
                            AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                            Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                            startActivity(mIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                        Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                        startActivity(mIntent);
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);

        // The handler is bound to the main looper, so run() executes on the UI thread about 2.6 s
        // after onCreate, unless the screen is destroyed first. The indicator set below is what
        // shows during that wait.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When offline, no request is made and the home screen opens with whatever
                // PreferenceStore already holds.
                if (AdHelper.isInternetOn(First_Screen_Class.this)) {
                    getappdetails();
                } else {
                    AdHelper.getInstance().loadintertialads(First_Screen_Class.this);
                    Intent mIntent = new Intent(First_Screen_Class.this, Home_Class.class);
                    startActivity(mIntent);
                    finish();
                }
            }
        }, 2555);

            // The indicator style name is whatever the launching intent put under "indicator".
            String aviindicator = getIntent().getStringExtra("indicator");
        loadingIndicator = findViewById(R.id.aviloderimg);
        loadingIndicator.setIndicator(aviindicator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so the delayed runnable cannot start the
        // request or open the home screen after this screen is gone. A request that was already
        // enqueued is not cancelled by this.
        splashHandler.removeCallbacksAndMessages(null);
    }
}
