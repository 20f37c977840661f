/*
 * Lets a customer pick dishes with checkboxes, keeping an item count and a rupee total on screen
 * while writing each pick to the MenuItem table of MyDataBase. Nine listeners share the count and
 * temp fields and the writable handle sd, so each tick and untick must move them by the same price
 * in opposite directions. The cart and order handlers read temp to decide whether anything is
 * picked, then open CartActivity and finish this screen. The helper is opened in onCreate and
 * closed in onDestroy.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Menu page with nine fixed-price dishes. Ticking a box inserts one row into the MenuItem table
 * and raises the running count and total. Unticking lowers the count and total and deletes the
 * inserted row.
 */
public class FishAndPrawnStartersCurries extends AppCompatActivity {
    /**
     * One checkbox per dish; the checkbox label is what goes into the item column and is also what
     * deleteItem is given on untick.
     */
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9;
    MyDataBase md;
    /**
     * Writable handle from md, held for the whole screen so each tick can insert without
     * reopening; it depends on md staying open until onDestroy.
     */
    SQLiteDatabase sd;
    TextView tq, ta, tv_quantity_empty, tv_amount_empty;
    /**
     * Price of each dish, set inside its listener on every tick and untick rather than once here.
     */
    int value1, value2, value3, value4, value5, value6, value7, value8, value9;
    /**
     * Number of boxes currently ticked. With all boxes starting unticked it stays between 0 and 9.
     */
    int count = 0;
    /**
     * Running total in rupees of the ticked dishes. With all boxes starting unticked it ranges
     * from 0 to 2580, the sum of all nine prices.
     */
    int temp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_and_prawn_starters_curries);
        // Overridden by the portrait request below, so the screen ends up locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        cb1 = findViewById(R.id.nonvegapollo_cb1);
        cb2 = findViewById(R.id.nonvegfish65_cb2);
        cb3 = findViewById(R.id.nonvegfingerfish_cb3);
        cb4 = findViewById(R.id.nonvegfishfry_cb4);
        cb5 = findViewById(R.id.nonvegprawn65_cb5);
        cb6 = findViewById(R.id.nonvegpepperprawns_cb6);
        cb7 = findViewById(R.id.nonvegprawnsfry_cb7);
        cb8 = findViewById(R.id.nonveglooseprawns_cb8);
        cb9 = findViewById(R.id.nonvegprawnscurry_cb8);

        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);

        md = new MyDataBase(this);
        // Every insert below goes through this handle, while deletes go through md.deleteItem.
        sd = md.getWritableDatabase();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Price 260. Tick then untick returns count and temp to their old values; for example,
        // ticking this and the 270 dish gives count 2 and temp 530, and unticking this one leaves
        // count 1 and temp 270.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself, which matches isChecked here; the listener only fires on a
                // real state change, so ticks and unticks alternate and the totals stay paired.
                if (cb1.isChecked()) {
                    count++;
                    value1 = 260;
                    temp += value1;
                    String TotalSum = String.valueOf(temp);

                    // The count and total labels are rewritten on every change, so they always
                    // show the current field values.
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(TotalSum + " ₹");

                    String item = cb1.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value1);
                    // Quantity is stored as the text "1" and amount as the integer price. Each
                    // tick adds a separate row, and its untick deletes it.
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    // Logs the inserted values at error level under the tag Menu Item.
                    Log.e("Menu Item", "" + cv);
                } else {
                    // The untick branch mirrors the tick branch: the same price is subtracted that
                    // was added, so temp cannot drift.
                    count--;
                    value1 = 260;
                    temp -= value1;
                    // Passes the label and the same price that the tick stored in the item and
                    // amount columns.
                    md.deleteItem(cb1.getText().toString(), value1);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });
        // Price 260, same pattern as the first box.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    value2 = 260;
                    temp += value2;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb2.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value2);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value2 = 260;
                    temp -= value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });
        // Price 260; ticking the first three boxes gives count 3 and temp 780.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    value3 = 260;
                    temp += value3;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb3.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value3);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value3 = 260;
                    temp -= value3;
                    md.deleteItem(cb3.getText().toString(), value3);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });

        // Price 270, the only dish at this price.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 270;
                    temp += value4;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb4.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value4);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value4 = 270;
                    temp -= value4;
                    md.deleteItem(cb4.getText().toString(), value4);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });
        // Price 300; with the 270 dish also ticked, temp reads 570.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 300;
                    temp += value5;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb5.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value5);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value5 = 300;
                    temp -= value5;
                    md.deleteItem(cb5.getText().toString(), value5);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });

        // Price 310.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb6.isChecked()) {
                    count++;
                    value6 = 310;
                    temp += value6;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb6.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value6);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value6 = 310;
                    temp -= value6;
                    md.deleteItem(cb6.getText().toString(), value6);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });

        // Price 300.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb7.isChecked()) {
                    count++;
                    value7 = 300;
                    temp += value7;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb7.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value7);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value7 = 300;
                    temp -= value7;
                    md.deleteItem(cb7.getText().toString(), value7);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });
        // Price 320, the highest on this page.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb8.isChecked()) {
                    count++;
                    value8 = 320;
                    temp += value8;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb8.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value8);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value8 = 320;
                    temp -= value8;
                    md.deleteItem(cb8.getText().toString(), value8);

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });
        // Price 300; ticking all nine boxes gives count 9 and temp 2580.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb9.isChecked()) {
                    count++;
                    value9 = 300;
                    temp += value9;

                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");

                    String item = cb9.getText().toString();
                    ContentValues cv = new ContentValues();

                    cv.put("item", item);
                    cv.put("amount", value9);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value9 = 300;
                    temp -= value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String total = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(total + " ₹");
                }
            }
        });

    }


    /**
     * Shows a confirm dialog first; the empty check and the move to the cart happen only when its
     * positive button is pressed.
     */
    public void cart(View view) {


        AlertDialog.Builder cartitem = new AlertDialog.Builder(FishAndPrawnStartersCurries.this);
        cartitem.setMessage("Your Item success Fully Added Into cart");
        cartitem.setCancelable(true);
        cartitem.setTitle("Add Item into Cart");
        cartitem.setIcon(R.drawable.right);
        // The dialog message is shown before the check, so pressing Go To Cart with nothing ticked
        // shows the warnings and stays on this screen.
        cartitem.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // temp is 0 only when no box is ticked, since all prices are positive and every
                // untick subtracts what its tick added. The check uses temp, not the table.
                if (temp == 0) {
                    Toast.makeText(FishAndPrawnStartersCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    // Uses the button view passed to cart as the Snackbar anchor, so the warning
                    // appears together with the Toast.
                    Snackbar mysnackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View sbview = mysnackbar.getView();
                    sbview.setBackgroundColor(Color.WHITE);

                    // snackbar_text is the message view inside the support library Snackbar,
                    // recoloured red on the white background set above.
                    TextView tv = sbview.findViewById(R.id.snackbar_text);
                    tv.setTextColor(Color.RED);
                    mysnackbar.show();
                } else {
                    // Rows already inserted stay in the table after finish, so CartActivity can
                    // read them.
                    Intent g = new Intent(FishAndPrawnStartersCurries.this, CartActivity.class);
                    startActivity(g);
                    finish();
                }

            }
        });
        // Cancel only closes the dialog; count, temp and the table are unchanged.
        cartitem.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertcartitem = cartitem.create();

        alertcartitem.show();


    }

    /**
     * Same empty check and hand-off as the dialog's positive button, but without the confirm
     * dialog.
     */
    public void order(View view) {

        // A nonzero temp means at least one box is ticked, because every price is positive.
        if (temp == 0) {
            Toast.makeText(FishAndPrawnStartersCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar mysnackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbview = mysnackbar.getView();
            sbview.setBackgroundColor(Color.WHITE);

            TextView tv = sbview.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.RED);
            mysnackbar.show();
        } else {
            Intent intent = new Intent(FishAndPrawnStartersCurries.this, CartActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the helper also ends use of sd, which came from it, so no listener may write
        // after this.
        md.close();
        super.onDestroy();
    }
}
