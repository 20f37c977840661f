/*
 * Shows the order status screen. Its button handler opens MapsActivity and finishes this screen,
 * so Back does not return here.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class OrderStatusActivity extends AppCompatActivity {
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        btn=findViewById(R.id.Track_your_food_btn);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Finishing right after the launch removes this screen from the back stack.
     */
    public void gotoTracking(View v){
        startActivity(new Intent(OrderStatusActivity.this, MapsActivity.class));
        finish();

    }
}
