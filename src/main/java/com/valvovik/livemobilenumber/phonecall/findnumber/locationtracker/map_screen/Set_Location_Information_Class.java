/*
 * Screen that parses the number passed in the "mobile_number" extra, shows its country and
 * geocoded area, and lets the user search that area in a map app. Parsing uses the device's region
 * as the default for numbers written without a country code. A number that fails to parse, or
 * parses but is not valid, shows the invalid-number message and leaves the area text unset. The
 * area found in onCreate is kept in a field so that the map button can use it later.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.map_screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;

import java.util.Locale;

/**
 * Shows where the number in the "mobile_number" extra is from: its country and the area that the
 * offline geocoder knows for it. The map button searches that area.
 */
public class Set_Location_Information_Class extends Loding_Progrees_Dilog {

    /**
     * Empty until a valid number is geocoded; the map button reads whatever value this holds at
     * the moment it is clicked.
     */
    private String area = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_info_screen);
        String number = getIntent().getStringExtra("mobile_number");
        ((TextView) findViewById(R.id.number_text)).setText(number);
        TextView countryText = findViewById(R.id.country_text);

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = phoneUtil.parse(number, defaultRegion());
            if (phoneUtil.isValidNumber(parsed)) {
                // A Locale with an empty language and only the region code is built just to get
                // the country's display name in the device language; for example, region "IN"
                // gives "India" in an English locale.
                countryText.setText(new Locale("", phoneUtil.getRegionCodeForNumber(parsed)).getDisplayCountry());
                // The description is given in the device locale and can be an empty string when
                // the geocoder knows no area for the number.
                area = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.getDefault());
                ((TextView) findViewById(R.id.area_text)).setText(area);
            } else {
                countryText.setText(R.string.invalid_mobile_number);
            }
        } catch (NumberParseException e) {
            countryText.setText(R.string.invalid_mobile_number);
        }

        findViewById(R.id.before_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.open_area_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A geo URI at 0,0 with a q parameter asks a map app to search for the text,
                    // and encoding keeps spaces and commas in the area name from breaking the URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(area))));
                } catch (Exception e) {
                    // Starting the intent throws when no installed app can handle a geo URI; that
                    // failure ends here as a toast instead of a crash.
                    Toast.makeText(Set_Location_Information_Class.this, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Numbers typed without a country code are read as numbers of the SIM's country, else the
    // network's, else the device locale's.
    private String defaultRegion() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony.getSimCountryIso();
        if (region == null || region.isEmpty()) {
            region = telephony.getNetworkCountryIso();
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        // The phone number library expects upper-case two-letter region codes, while the telephony
        // service reports them in lower case, so "in" becomes "IN" here.
        return region.toUpperCase(Locale.ROOT);
    }
}
