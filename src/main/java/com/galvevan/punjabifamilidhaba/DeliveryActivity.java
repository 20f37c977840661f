/*
 * Shows the delivery screen and sends the user on to the map screen. The text view's click
 * listener and `maps` take the same path: they show a hint toast, start MapsActivity and finish
 * this activity, so pressing Back from the map skips this screen. `goBack` only closes the screen,
 * and `imran` opens a web address in whichever app handles a view intent.
 */
package com.galvevan.punjabifamilidhaba;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pl.droidsonroids.gif.GifImageView;

public class DeliveryActivity extends AppCompatActivity {
    TextView tv;
    GifImageView gif;
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        tv=findViewById(R.id.clickhere);
        gif=findViewById(R.id.imrann);
        // Called after setContentView, so the layout is already inflated when the screen is held
        // in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DeliveryActivity.this, "Click on Marker, choose Direction", Toast.LENGTH_LONG).show();
                startActivity(new Intent(DeliveryActivity.this,MapsActivity.class));
                finish();
            }
        });
    }

    public void goToFinal(View view) {
    }

    /**
     * Takes the same path as the text view's listener, for a view whose layout onClick attribute
     * names this method.
     */
    public void maps(View view) {
        Toast.makeText(DeliveryActivity.this, "Click on Marker, choose Direction", Toast.LENGTH_LONG).show();
        Intent i=new Intent(DeliveryActivity.this,MapsActivity.class);
        startActivity(i);
        finish();
    }

    public void goBack(View view) {
        finish();
    }

    public void imran(View view) {
        // ACTION_VIEW leaves the choice of app, usually a browser, to the system, and this
        // activity stays open underneath.
        Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sample_chef"));
        startActivity(i);
    }
}
