/*
 * Runs the checkout screen. onCreate reads the cart rows from the local MyDataBase and lists each
 * item. It shows the subtotal, a 5% tax and the total, and it prefills the customer fields from
 * intent extras k6 to k10. userOrdered checks the fields in a fixed order and then offers a
 * payment choice. Cash writes the cart and a SecondDataBean to Firebase, opens FianlActivity and
 * empties the local cart. Online opens Main2Activity with the total. getLocation fills the address
 * field from one network location fix, reverse geocoded, and asks for the location permission when
 * it is missing.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderActivity extends AppCompatActivity {
    String result;
    /**
     * Index 0 and index 1 of this array are the two cases handled by the switch in userOrdered.
     */
    CharSequence[] values = {" Cash on Delivery ", " Online Payment"};
    TextView tv, tv_items, tv_total_amount, Sub_total, Tax_amount;
    Calendar calander;
    SimpleDateFormat simpleDateFormat;
    EditText et1, et2, et3, et4;
    String name, contact, email, place;
    /**
     * These are the latitude and longitude of the last location fix, set in onLocationChanged.
     */
    double lat, lag;
    /**
     * This holds the tax amount, which is 5% of subTotal.
     */
    double sub;

    public static String refFire = "PunjabiDhabaCustomer";
    public static String refFireChild = "Customer_Order";
    DatabaseReference myRef;
    FirebaseDatabase database;
    SecondDataBean sd;
    ProgressDialog pd;
    ImageView iv;
    MyDataBase dbHelper;
    private List<Pojo> cartItems;
    String name1, address1, email1;
    long contact1;
    /**
     * It is static, so the last address entered is shared by every instance of this activity.
     */
    static String address;
    double totalamount;
    StringBuffer stringBuffer;
    Button b1;
    Pojo p1;
    /**
     * This is the filter passed to peopleList each time the cart is read. It stays empty.
     */
    String filter = "";
    MyDataBase md;

    String it;
    String[] my_per = {android.Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Every order detail is saved with this status.
     */
    String ordre_conform = "UnConfirm";
    String time;
    /**
     * The total including tax, for example 420.0 for a 400.0 subtotal. It is sent on to both
     * payment paths.
     */
    double subfinal=0;
    /**
     * The sum of all cart item amounts, before tax. userOrdered compares it against the minimum
     * order.
     */
    double subTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tv_items = findViewById(R.id.tvi_items);

        tv_total_amount = findViewById(R.id.tv_total_amount);
        Sub_total = findViewById(R.id.Sub_total);
        Tax_amount = findViewById(R.id.Tax_amount);

        dbHelper = new MyDataBase(this);
        p1 = new Pojo();
        pd = new ProgressDialog(OrderActivity.this);
        pd.setMessage("Please Wait...");

        cartItems = dbHelper.peopleList(filter);
        stringBuffer = new StringBuffer();

        // Each cart row adds its amount to subTotal and appends one text block to stringBuffer. An
        // empty cart leaves subTotal at 0, which userOrdered then rejects as below the minimum.
        for (Pojo pp : cartItems) {

            double amounts = pp.getAmount();
            subTotal += (amounts);
            it = pp.getItem();
            String quantity = pp.getQuantity();

            stringBuffer.append("\n" + it + "\nQuantity : " + quantity + "\t\tPrice : " + amounts + "\n");
        }
        // Every block starts with a newline, and trim drops the leading one so the list does not
        // open with a blank line.
        tv_items.setText(stringBuffer.toString().trim());
        Sub_total.setText(subTotal + " ₹");
        // 5% tax on the subtotal
        sub = (subTotal / 100) * 5;
        Tax_amount.setText(sub+" ₹");
        subfinal = subTotal + sub;
        tv_total_amount.setText(""+subfinal);

        calander = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The timestamp is fixed when the screen opens, not when the order is placed. The cash
        // path uses it as the Firebase key for this order.
        time = simpleDateFormat.format(calander.getTime());

        et1 = findViewById(R.id.order_user_name);
        et2 = findViewById(R.id.order_user_contact);
        et3 = findViewById(R.id.order_user_address);
        et4 = findViewById(R.id.order_user_email);
        iv = findViewById(R.id.user_address_location);

        Intent getIntent = getIntent();
        // The screen must be started with extras, because getExtras returns null when there are
        // none and the next line would then throw.
        Bundle b2 = getIntent.getExtras();
        name1 = b2.getString("k6");
        // getLong returns 0 when k7 is missing, so the contact field would then show "0".
        contact1 = b2.getLong("k7");
        address1 = b2.getString("k8");
        email1 = b2.getString("k9");
        totalamount = b2.getDouble("k10");

        // Concatenating with "" turns a missing string extra into the literal text "null" in the
        // field.
        et1.setText("" + name1);
        et2.setText("" + contact1);
        et3.setText("" + address1);
        et4.setText("" + email1);

        et1.setTextColor(Color.DKGRAY);
        et2.setTextColor(Color.DKGRAY);
        et3.setTextColor(Color.BLUE);
        et4.setTextColor(Color.BLUE);

    }

    /**
     * Only the first failing check is reported, in this order: name, contact, address, network,
     * email, minimum subtotal. When all pass, the payment chooser opens.
     */
    public void userOrdered(View v) {
        name = et1.getText().toString().trim();
        contact = et2.getText().toString().trim();
        address = et3.getText().toString().trim();
        email = et4.getText().toString().trim();

        if (name.isEmpty()) {
            et1.setError("Empty");
            et1.requestFocus();
        } else if (contact.isEmpty()) {
            et2.setError("Empty");
            et2.requestFocus();

        } else if (contact.length() != 10) {
            Snackbar.make(v, "Invalid Phone No.", Snackbar.LENGTH_LONG).show();
            et2.requestFocus();
        } else if (contact.charAt(0) != '9' && contact.charAt(0) != '8' && contact.charAt(0) != '7' && contact.charAt(0) != '6') {
            Snackbar.make(v, "Invalid Phone No.", Snackbar.LENGTH_LONG).show();
            et2.requestFocus();
        } else if (address.isEmpty()) {
            et3.setError("Empty");
        } else if (!isNetworkAvailable(OrderActivity.this)) {
            Snackbar.make(v,"Internet is Not Available",Snackbar.LENGTH_LONG).show();
            Toast.makeText(OrderActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (email.isEmpty()) {
            et4.setError("Empty");
            et4.requestFocus();
        } else if (subTotal <=299){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(OrderActivity.this);
            alertDialog.setTitle("Order shoud be 300/- and above");
            alertDialog.setMessage("With the Order of 300 ₹ and above free home delivery Near our Family Dhaba, with in  5.km to your Location");
            alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(), "go back select more item", Toast.LENGTH_LONG).show();
                }
            });
            alertDialog.show();
        }
        else {
            AlertDialog.Builder d = new AlertDialog.Builder(OrderActivity.this);
            d.setTitle("You Can Order");
            d.setIcon(R.drawable.right);


            // With -1 nothing starts selected. Tapping either option acts at once, with no confirm
            // button.
            d.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:

                            try {
                                // The cart is read again through a new helper so that the rows
                                // written to Firebase match what is then deleted.
                                md = new MyDataBase(OrderActivity.this);
                                // The Details record stores totalamount from extra k10, while
                                // FianlActivity below receives the computed subfinal.
                                sd = new SecondDataBean(name, contact, address, email, time, ordre_conform, totalamount);
                                List<Pojo> list = md.peopleList(filter);

                                database = FirebaseDatabase.getInstance();
                                // The order lives at
                                // PunjabiDhabaCustomer/Customer_Order/<contact>/<time>. push adds
                                // a new unique child under Item and under Details on each write.
                                myRef = database.getReference("PunjabiDhabaCustomer").child("Customer_Order").child(contact).child(time);
                                myRef.child("Item").push().setValue(list);
                                myRef.child("Details").push().setValue(sd);

                                Intent intent = new Intent(OrderActivity.this, FianlActivity.class);

                                intent.putExtra("name", name);
                                intent.putExtra("contact", contact);
                                intent.putExtra("address", address);
                                intent.putExtra("email", email);
                                intent.putExtra("totalamount", "" + subfinal);
                                intent.putExtra("itemsss", "" + stringBuffer.toString().trim());
                                startActivity(intent);


                                Toast.makeText(OrderActivity.this, "Cash On Delivery accepted", Toast.LENGTH_SHORT).show();
                                // The local cart is emptied only after both writes and the launch
                                // of FianlActivity have been issued without an exception.
                                md.deleteAll();
                                md.close();
                                finish();
                            } catch (Exception e) {
                                Log.e("DataBase", "saveError" + e);
                                Toast.makeText(OrderActivity.this, "" + e, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 1:
                            Intent intent = new Intent();
                            // The amount is passed as a double. Nothing is written to Firebase on
                            // this path.
                            intent.putExtra("amount", subfinal);
                            intent.setClass(OrderActivity.this, Main2Activity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(OrderActivity.this, "online Payment", Toast.LENGTH_SHORT).show();

                            break;
                    }
                    // The dialog closes after either choice.
                    dialog.dismiss();
                }
            });


            d.create().show();
        }
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * connected. Otherwise it returns false.
     */
    public static boolean isNetworkAvailable(Context con) {

        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni != null && ni.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lets the user open the system location settings. It is called when the network location
     * provider reports that it is disabled.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(OrderActivity.this);

        // Setting Dialog Title
        alertDialog.setTitle("SETTINGS");

        // Setting Dialog Message
        alertDialog.setMessage("Enable Location Provider! Go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    /**
     * Shows the progress dialog, then branches on the permission. Without the permission, it
     * dismisses the dialog, asks for the permission and returns. The user has to tap again after
     * granting it, because onRequestPermissionsResult does not call back into this method.
     */
    public void getLocation(final View v) {

        pd.show();


        if (ContextCompat.checkSelfPermission(OrderActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            final LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);

            // A minimum time and distance of 0 ask for fixes as fast as the network provider can
            // give them.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // One fix fills the address; later ones must not overwrite it.
                    lm.removeUpdates(this);
                    lat = location.getLatitude();
                    lag = location.getLongitude();

                    Geocoder geocoder = new Geocoder(OrderActivity.this, Locale.getDefault());
                    // The place text is a maps link built from the raw coordinates. It heads the
                    // address text.
                    place = "http://www.google.com/maps/place/" + lat + "," + lag;

                    try {
                        // At most one result is requested. An empty list makes get(0) throw
                        // IndexOutOfBoundsException, which is caught below, so the address field
                        // is left unchanged.
                        List<Address> addressList = geocoder.getFromLocation(lat, lag, 1);
                        // This local variable hides the static address field, which this method
                        // does not change.
                        String address = addressList.get(0).getAddressLine(0);
                        String city = addressList.get(0).getLocality();
                        String state = addressList.get(0).getAdminArea();
                        String country = addressList.get(0).getCountryName();
                        String postalCode = addressList.get(0).getPostalCode();
                        String feature = addressList.get(0).getFeatureName();
                        et3.setText(place + "\nAddress : " + address + "\ncity : " + city + "\nState : " + state + "\nCountry : " + country + "\nPostalCode " + postalCode + "\nNear : " + feature);
                        pd.dismiss();
                    } catch (IOException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        pd.dismiss();

                    }
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {

                }

                @Override
                public void onProviderEnabled(String s) {

                }

                @Override
                public void onProviderDisabled(String s) {
                    // Prompts the user to turn location on. The pending request is not retried
                    // afterwards.
                    showSettingsAlert();
                    pd.dismiss();
                }
            });

        } else {
            pd.dismiss();
            ActivityCompat.requestPermissions(OrderActivity.this, my_per, REQ_CODE);
        }
    }

    /**
     * The request code used for the location permission request, and matched when the result comes
     * back.
     */
    int REQ_CODE = 1212;

    @Override
    protected void onDestroy() {
        // Only dbHelper is closed here. The cash path closes md itself.
        dbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CODE) {
            // Only the first permission and its result are examined, since my_per holds just the
            // one permission.
            if (grantResults.length > 0 && permissions[0].equals(my_per[0])) {

                // ask again while the location permission is denied, unless the user chose not to
                // be asked again
                if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && ActivityCompat.shouldShowRequestPermissionRationale(OrderActivity.this, my_per[0])) {
                    ActivityCompat.requestPermissions(OrderActivity.this, my_per, REQ_CODE);

                }

            }


        }
    }


}
