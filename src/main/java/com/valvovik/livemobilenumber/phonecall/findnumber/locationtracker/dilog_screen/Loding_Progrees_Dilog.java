package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.dilog_screen;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the app's screens.
 */
public class Loding_Progrees_Dilog extends AppCompatActivity {
}
