/*
 * Hub screen that looks up a typed phone number and opens three other feature screens. The search
 * button trims the input and rejects an empty value with a toast. Otherwise it records the number
 * in the search history database and starts the location information screen, passing the number in
 * the "mobile_number" extra. The other three buttons each start their screen with no extras, wired
 * through openOnClick.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.map_screen.Set_Location_Information_Class;

import unnamed.SearchDbHelper;

/**
 * The feature hub: looks up a typed number and opens the places, my-location and history screens.
 */
public class Second_Screen_Class extends Loding_Progrees_Dilog {

    private EditText numberField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_screen);
        numberField = findViewById(R.id.mobile_number_field);

        findViewById(R.id.search_number_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is not saved.
                String number = numberField.getText().toString().trim();
                if (number.isEmpty()) {
                    Toast.makeText(Second_Screen_Class.this, R.string.enter_mobile_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every searched number is kept for the history screen.
                SearchDbHelper searchDbHelper = new SearchDbHelper(Second_Screen_Class.this);
                searchDbHelper.insertSearchValue(number);
                // Closing right after the insert releases the database connection that this helper
                // opened for a single write.
                searchDbHelper.close();
                // The extra key has to match the one Set_Location_Information_Class reads, or that
                // screen receives null.
                startActivity(new Intent(Second_Screen_Class.this, Set_Location_Information_Class.class).putExtra("mobile_number", number));
            }
        });
        openOnClick(R.id.open_places_btn, All_Item_Location_Ara_Class.class);
        openOnClick(R.id.open_my_location_btn, My_Traker_Set_Ara_Class.class);
        openOnClick(R.id.open_history_btn, All_Number_Reserch_Screen_Class.class);
    }

    /**
     * Binds one button to start one screen class; the class parameter is final so the anonymous
     * listener can capture it.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Second_Screen_Class.this, screen));
            }
        });
    }
}
