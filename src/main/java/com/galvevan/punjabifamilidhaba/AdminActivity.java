/*
 * Admin menu screen whose button handlers either open another screen or only show a short toast.
 * showOrder, itemOffer, showOffer and logout start activities; the other three handlers only show
 * a message. logout also closes this screen.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

public class AdminActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
    }

    /**
     * Opens the order list; this menu stays on the back stack underneath it.
     */
    public void showOrder(View view){

            startActivity(new Intent(AdminActivity.this,ShowOrder.class));
    }
    /**
     * Shows only a toast; no screen is opened.
     */
    public void weekallyReport(View view){
        Toast.makeText(AdminActivity.this,"Wait Still does not have service",Toast.LENGTH_SHORT).show();
    }
    public void itemOffer(View view){
        startActivity(new Intent(AdminActivity.this,UploadOfferActivity.class));
    }

    /**
     * Shows only a toast, like weekallyReport.
     */
    public void notificationOrder(View view){
          Toast.makeText(AdminActivity.this,"Wait Still... We Does,t Have Status ",Toast.LENGTH_SHORT).show();

    }
    /**
     * Shows only a toast.
     */
    public void ridderReport(View view){
        Toast.makeText(AdminActivity.this,"Wait Still... We Does,t Have Ridder Report Shop start Nhi",Toast.LENGTH_SHORT).show();

    }
    /**
     * The toast is shown after the new screen has started, so it appears on top of the offers
     * screen.
     */
    public void showOffer(View view){
        startActivity(new Intent(AdminActivity.this,DeleteOffersActivity.class));
        Toast.makeText(AdminActivity.this,"It will show offers",Toast.LENGTH_SHORT).show();
    }
    /**
     * The application context works for the intent because only the target class is needed.
     */
    public void logout(View view){
        startActivity(new Intent(getApplicationContext(),SignInActivity.class));
        // finish() removes this admin screen, so Back from sign-in does not return to it.
        finish();
        Toast.makeText(AdminActivity.this,"It wil Logout Admin",Toast.LENGTH_SHORT).show();
    }
}
