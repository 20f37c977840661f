/*
 * Lets the user pick soups from eight check boxes, showing a running item count and rupee total
 * and recording each pick in the local SQLite table MenuItem. Every box has a listener of the same
 * shape: checking adds its price to temp, raises count and inserts a row with the item label,
 * amount and quantity "1". Unchecking lowers both figures and passes the label and price to
 * md.deleteItem. cb5, cb7 and cb8 cost 100 and the other boxes cost 90. cart and order open
 * CartActivity only while temp is nonzero, and cart asks through a dialog first. The database
 * opened in onCreate is closed in onDestroy.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

public class SoupActivity extends AppCompatActivity {
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6,cb7,cb8;
    TextView  tq, ta,rat,rat1,rat2,rat3,rat4,rat5,rat6,rat7;
    /**
     * count is the number of boxes now checked, since each check adds one and each uncheck
     * subtracts one. value1 is overwritten with the current box's price by every listener before
     * use, so it only ever holds the last price handled.
     */
    int count = 0, value1, value2, value3, value4, value5, value6,value7,value8;


    /**
     * md is created in onCreate and sd is its writable handle; inserts go through sd and deletions
     * go through md.
     */
    MyDataBase md ;
    SQLiteDatabase sd ;




    /**
     * temp is the running total in rupees. For example, checking cb1 (90) and cb5 (100) gives 190,
     * and unchecking cb1 leaves 100. Zero means nothing is selected, which is the test cart and
     * order use.
     */
    int temp = 0;    int d,d1,d2,d3,d4,d5,d6, d7;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soup);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The writable database is opened once here so every listener can insert without reopening
        // it; onDestroy closes md.
        md =new MyDataBase(this);
        sd =md.getWritableDatabase();

        cb1 = findViewById(R.id.veg_cb1);
        cb2 = findViewById(R.id.veg_cb2);
        cb3 = findViewById(R.id.veg_cb3);
        cb4 = findViewById(R.id.veg_cb4);
        cb5 = findViewById(R.id.veg_cb5);
        cb6 = findViewById(R.id.veg_cb6);
        cb7 = findViewById(R.id.veg_cb7);
        cb8 = findViewById(R.id.veg_cb8);

        tq = findViewById(R.id.tv_quantity_empty);
        ta = findViewById(R.id.tv_amount_empty);

        rat= findViewById(R.id.veg_tv1);
        rat1= findViewById(R.id.veg_tv2);
        rat2= findViewById(R.id.veg_tv3);
        rat3= findViewById(R.id.veg_tv4);
        rat4= findViewById(R.id.veg_tv5);
        rat5= findViewById(R.id.veg_tv6);
        rat6= findViewById(R.id.veg_tv7);
        rat7= findViewById(R.id.veg_tv8);


        // The branch tests cb1.isChecked() rather than the isChecked argument; both agree because
        // this listener belongs to cb1 alone.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb1.isChecked()) {
                    count = count + 1;

                    // Price of this item in rupees; the same number is added to the total and
                    // stored as the row amount.
                    value1 = 90;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    // The count is shown as plain text and the total with a rupee sign, for
                    // example "90 ₹" after the first pick.
                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb1.getText().toString();

                    // Each check inserts a new row holding the box label as item, the price as an
                    // integer amount and the string "1" as quantity.
                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    // Logs the whole row at error level under the tag "Menu Item".
                    Log.e("Menu Item",""+cv);

                } else {
                    // Uncheck path: it reverses the check path's arithmetic exactly, so the total
                    // goes back to its value before the check.
                    count = count - 1;

                    value1 = 90;
                    temp = temp - value1;
                    // deleteItem gets the same label and price that the check path inserted, so
                    // the two calls refer to the same values.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 90.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb2.isChecked()) {
                    count = count + 1;

                    value1 = 90;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb2.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 90;
                    temp = temp - value1;
                    md.deleteItem(cb2.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 90.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb3.isChecked()) {
                    count = count + 1;

                    value1 = 90;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb3.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 90;
                    temp = temp - value1;
                    md.deleteItem(cb3.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 90.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb4.isChecked()) {
                    count = count + 1;

                    value1 = 90;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb4.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 90;
                    temp = temp - value1;
                    md.deleteItem(cb4.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1, but this box costs 100, so checking it alone shows "100 ₹".
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb5.isChecked()) {
                    count = count + 1;

                    value1 = 100;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb5.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 100;
                    temp = temp - value1;
                    md.deleteItem(cb5.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 90.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb6.isChecked()) {
                    count = count + 1;

                    value1 = 90;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb6.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 90;
                    temp = temp - value1;
                    md.deleteItem(cb6.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 100.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb7.isChecked()) {
                    count = count + 1;

                    value1 = 100;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb7.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 100;
                    temp = temp - value1;
                    md.deleteItem(cb7.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });
        // Same pattern as cb1; this box costs 100. With all eight boxes checked the total is 5 ×
        // 90 + 3 × 100 = 750.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (cb8.isChecked()) {
                    count = count + 1;

                    value1 = 100;
                    temp = temp + value1;


                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");


                    String item = cb8.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity","1");

                    sd.insert("MenuItem", null, cv);

                    Log.e("Menu Item",""+cv);

                } else {
                    count = count - 1;

                    value1 = 100;
                    temp = temp - value1;
                    md.deleteItem(cb8.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);


                    tq.setText("" + count);
                    ta.setText(temp1 + " ₹");
                }


            }
        });


    }


    /**
     * The dialog shows its success message before any check. temp is tested only when "Go To Cart"
     * is pressed, and the Snackbar then anchors to the view that opened the dialog.
     */
    public void cart(final View view)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Your Item success Fully Added Into cart");
        // A cancelable dialog can also be closed by back or an outside tap, which leaves the
        // selection unchanged.
        builder.setCancelable(true);
        builder.setIcon(R.drawable.right);
        builder.setTitle("Add Item into Cart");
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                // A zero total means no box is checked, so the user stays here with a Toast and a
                // red-on-white Snackbar.
                if (temp == 0) {
                    Toast.makeText(SoupActivity.this, "Please select Item", Toast.LENGTH_SHORT).show();

                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.WHITE);
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                } else {
                    Intent i1 = new Intent(SoupActivity.this, CartActivity.class);
                    startActivity(i1);
                    // finish() takes this screen off the back stack after the cart opens.
                    finish();

                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog; the checked boxes, totals and stored rows stay as
                // they were.
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Same zero-total check as the dialog's positive button, but it opens CartActivity directly
     * without asking.
     */
    public void order(View view) {

        if (temp == 0) {
            Toast.makeText(this, "Please select Item", Toast.LENGTH_SHORT).show();


            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        } else {
            Intent i2 = new Intent(this, CartActivity.class);


            startActivity(i2);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // md is closed before the superclass teardown; the writable handle sd came from md, so the
        // listeners cannot insert after this point.
        md.close();
        super.onDestroy();
    }
}
