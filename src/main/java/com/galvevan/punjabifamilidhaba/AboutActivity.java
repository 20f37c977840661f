/*
 * Inflates the activity_about layout when the screen is created; it keeps no state and handles no
 * input.
 */
package com.galvevan.punjabifamilidhaba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Static about screen.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
