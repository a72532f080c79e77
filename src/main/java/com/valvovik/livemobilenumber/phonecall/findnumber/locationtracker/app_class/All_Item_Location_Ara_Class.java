/*
 * Shows a searchable list of place categories and opens a map search for the tapped category
 * around the device's position. onCreate loads the layout and requests a banner ad only when
 * AdHelper reports a connection. It then reads a position from GpsTracker, fills placeTypes and
 * wires the views, in that order. Typing in the search field feeds the adapter's filter. A tap
 * comes back through click(position, type), which puts the stored coordinates and the type into a
 * geo: URI aimed at the Google Maps app. Back navigation runs the inherited handling and then
 * starts Second_Screen_Class.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.R;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen.Loding_Progrees_Dilog;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.mobile_view.PlacesItemDecoration;

import java.util.ArrayList;

import unnamed.GpsTracker;
import unnamed.PlaceModel;
import unnamed.PlaceSearchAdapter;

/**
 * Implements PlaceSearchAdapter.PlaceClickListener so that setupViews can register this activity
 * as the adapter's click target; taps then arrive in click().
 */
public class All_Item_Location_Ara_Class extends Loding_Progrees_Dilog implements PlaceSearchAdapter.PlaceClickListener {

    private Activity activity = null;
    /**
     * Both start at 0.0 and keep that value unless onCreate gets a GPS fix, so without a fix the
     * map search is centred on 0.0,0.0.
     */
    private Double latitude = 0.0, longitude = 0.0;
    /**
     * Owned by this activity and handed to the adapter in setupViews, so it must be filled before
     * setupViews runs.
     */
    private ArrayList<PlaceModel> placeTypes = new ArrayList<>();
    private RecyclerView placesList;
    /**
     * Stays null until setupViews assigns it; the search field's TextWatcher dereferences it on
     * every edit.
     */
    public PlaceSearchAdapter placesAdapter = null;
    private EditText searchField;
    private TextView emptyText;

    /**
     * Reads the ad unit id from PreferenceStore under "BANNER" (empty string if unset), builds a
     * standard-size AdView with the shared AdRequestHolder request, loads it and adds it to the
     * adViewRel container. The listener then collapses the container when the load fails and shows
     * it when an ad arrives.
     */
    private void loadBannerAd() {
        final String admobBanner = PreferenceStore.getString(All_Item_Location_Ara_Class.this, "BANNER", "");
        final RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewRel);
        //load Admob Banner Ad
        AdRequest admobAdRequest = AdRequestHolder.getInstance().getRequest();
        AdView admob_adViewDown = new AdView(All_Item_Location_Ara_Class.this);
        admob_adViewDown.setAdSize(AdSize.BANNER);
        admob_adViewDown.setAdUnitId(admobBanner);
        admob_adViewDown.loadAd(admobAdRequest);
        adContainer.addView(admob_adViewDown);
        admob_adViewDown.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE removes the container from layout, so a failed banner leaves no blank
                // strip; the error code is only logged.
                adContainer.setVisibility(View.GONE);
                Log.e("error", "" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_all_inform_screen);
        activity = All_Item_Location_Ara_Class.this;
        // With no connection no AdView is created at all, and adViewRel keeps whatever visibility
        // the layout gives it.
        if (AdHelper.isInternetOn(this)) {
            loadBannerAd();
        }
        GpsTracker gpsTracker = new GpsTracker(activity);
        // Both the GPS-enabled check and canGetLocation must pass before the coordinates are read;
        // otherwise the 0.0 defaults stay.
        if (gpsTracker.isgpsenabled() && gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }
        // The order matters: setupViews builds the adapter from placeTypes, so the list must
        // already be filled.
        addPlaceTypes();
        setupViews();
    }

    /**
     * Clears the list first, so a second call rebuilds the same 75 entries instead of appending
     * duplicates. Entries are added in the fixed order shown, and that is the order the list
     * starts in.
     */
    private void addPlaceTypes() {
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
        placeTypes.add(new PlaceModel("Parking", "Parking", "Parking"));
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
     * Binds the list, search field, empty-state text and back button. The list gets a vertical
     * LinearLayoutManager, the PlacesItemDecoration spacing and a PlaceSearchAdapter over
     * placeTypes, with this activity as its click listener.
     */
    private void setupViews() {
        placesList = (RecyclerView) findViewById(R.id.revPlacesList);
        searchField = (EditText) findViewById(R.id.enter_name_itemtype);
        placesList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        placesList.addItemDecoration(new PlacesItemDecoration(All_Item_Location_Ara_Class.this));
        placesAdapter = new PlaceSearchAdapter(activity, placeTypes);
        // Without this registration, taps on list rows never reach click().
        placesAdapter.setClickListener(this);
        placesList.setAdapter(placesAdapter);
        emptyText = (TextView) findViewById(R.id.traker_map_all_type_araya);
        // The empty-state text starts hidden, and no code in this class shows it again.
        emptyText.setVisibility(View.GONE);
        // The on-screen back button takes the same path as the system back key, so both return to
        // Second_Screen_Class.
        findViewById(R.id.before_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is passed on each change, not just the edited range; for
                // example typing "ca" after "c" sends "ca", and deleting all text sends "".
                placesAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Turns the stored coordinates and the tapped type into a geo: URI. For example latitude 12.5,
     * longitude 77.25 and type "cafe" give "geo:12.5,77.25?q=cafe", because String.valueOf on a
     * Double yields "12.5". Without a fix the same tap gives "geo:0.0,0.0?q=cafe". The position
     * argument is not used.
     */
    @Override
    public void click(int position, String type) {
        try {
            String nLatitude = String.valueOf(latitude);
            String nLongitude = String.valueOf(longitude);
            String nStringUri = "geo:" + nLatitude + "," + nLongitude + "?q=" + type;
            Intent nMapInt = new Intent(Intent.ACTION_VIEW, Uri.parse(nStringUri));
            // Restricting the intent to the Google Maps package means startActivity throws
            // ActivityNotFoundException when that app is absent. The catch below turns that into
            // the install-maps toast.
            nMapInt.setPackage("com.google.android.apps.maps");
            startActivity(nMapInt);
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(activity, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the inherited back handling and then explicitly starts Second_Screen_Class, so leaving
     * this screen always opens that activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(All_Item_Location_Ara_Class.this, Second_Screen_Class.class));
    }
}
