/*
 * Home screen for a signed-in user: a two-column grid of menu items, a navigation drawer and a
 * toolbar menu, with taps routed to other screens. onCreate builds the views, reads the user's
 * name from SessionManager, and publishes this instance and two TextViews through static fields.
 * Drawer taps go through onNavigationItemSelected, which starts the chosen screen and then closes
 * the drawer. The public methods taking a MenuItem or a View open the dialer or start another
 * screen.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPhaseActiviy extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView offer_recycle;
    RecyclerView rv;
    static TextView tv_number;
    /**
     * Static, so these stay reachable process-wide and point to the most recently created
     * instance; each onCreate overwrites them.
     */
    public static  UserPhaseActiviy userPhaseActiviy;
    static  TextView tvMiTitle;
    ProgressDialog pd;
    String con = "";
    String contact1="";
    SessionManager session;
    String Database_Path ="Punjabi_Image_Uploads_Database";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_phase_activiy);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        userPhaseActiviy=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tv_number = findViewById(R.id.cart_item_number);
        rv = findViewById(R.id.rv);
        offer_recycle = findViewById(R.id.offer_recycle);
        List<Bitmap> itemsBitmap = new ArrayList<Bitmap>();
        // Created in code rather than found in the layout, so it is not shown until something adds
        // it to a view.
        tvMiTitle = new TextView(this);
        tvMiTitle.setText("0");
        tvMiTitle.setTextColor(Color.WHITE);

        pd = new ProgressDialog(this);
        session = new SessionManager(this);
        HashMap <String,String> hashMap = session.getUserDetails();
        // If the session returns no map, contact1 keeps its initial value; otherwise it takes the
        // "name" entry.
        if (hashMap!=null){
            contact1 = hashMap.get("name");
        }
        Bundle bundle = getIntent().getExtras();

        MyAdapter myAdapter = new MyAdapter(this);
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(myAdapter);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dial_direct, menu);
        // Both menu resources go into the same menu, so the toolbar shows items from each.
        getMenuInflater().inflate(R.menu.user_phase_activiy, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.cartAdd) {
            // Returning true marks these items as handled, so the superclass does not process
            // them; no work is done here for either.
            return true;
        }
        if (id==R.id.dial_direct){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.help) {
            startActivity(new Intent(this,HelpFragment.class));

        } else if (id == R.id.about) {
            startActivity(new Intent(this,AboutActivity.class));

        } else if (id == R.id.home) {
            // Starts a new copy of this screen and finishes the current one, so the back stack
            // does not gain a second copy.
            Intent intent = new Intent(UserPhaseActiviy.this,UserPhaseActiviy.class);
            intent.putExtra("k1","");
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_history) {
            startActivity(new Intent(this,History.class));

        } else if (id == R.id.track) {
            startActivity(new Intent(this,MapsActivity.class));

        }  else if (id == R.id.profile) {
            Intent intent = new Intent(this,ProfileActivity.class);
            intent.putExtra("k1",con);
            startActivity(intent);

        }else if (id == R.id.deliver_offer) {
            startActivity(new Intent(this,DeliveryActivity.class));

        }
        else if (id == R.id.logout) {
            // Logout clears the session through SessionManager and closes this screen.
            session.logoutUser();
            finish();
        }  else if (id == R.id.terms_of_service) {


            startActivity(new Intent(this,TermsConditions.class));

        }

        // The drawer closes after every choice, even ones that start no screen, and true marks the
        // item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

            public void dialDirect(MenuItem item) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:5550100001"));
                startActivity(callIntent);

            }

    public void cartClick(MenuItem item) {
        startActivity(new Intent(this,CartActivity.class));
    }



    /**
     * Same dialer behavior as dialDirect, with another fixed number, taking a View so a layout's
     * onClick attribute can name it.
     */
    public void contact(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:5550100002"));
        startActivity(callIntent);
    }

    public void secContact(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:5550100003"));
        startActivity(callIntent);
    }

    public void directtionDhaba(View view) {
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
    }



    public void offerItems(View view) {
      startActivity(new Intent(this,OfferUserActivity.class));
    }
}
