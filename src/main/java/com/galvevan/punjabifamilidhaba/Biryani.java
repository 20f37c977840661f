/*
 * Runs the biryani menu screen: fifteen check boxes each carry a fixed price, and toggling one
 * updates a running item count and rupee total on screen while adding or removing a matching row
 * in the MenuItem table of the database opened in onCreate. All fifteen listeners share the count
 * and temp fields, so the labels always reflect the sum over every box currently checked. The cart
 * and order methods take the clicked View, and both refuse to move on while temp is zero;
 * otherwise they open CartActivity and finish this screen. onDestroy closes the database helper
 * that onCreate created, so md and sd are usable only between those two calls.
 */
package com.galvevan.punjabifamilidhaba;

import android.annotation.SuppressLint;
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

public class Biryani extends AppCompatActivity {
    /**
     * Writable database taken from md in onCreate; every checked branch inserts through it, while
     * the unchecked branches go through md.deleteItem instead.
     */
    SQLiteDatabase sd;
    /**
     * Helper created in onCreate and closed in onDestroy; it hands out sd and provides the
     * deleteItem call used when a box is cleared.
     */
    MyDataBase md;
    /**
     * One box per dish, each wired to its own listener below; a box's visible text is the item
     * name written to the database, and the unchecked branch passes that same text to deleteItem,
     * so the two stay paired only while the label is unchanged.
     */
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, cb11, cb12, cb13, cb14, cb15;
    /**
     * tq shows how many boxes are checked and ta the running total followed by a rupee sign.
     */
    TextView tq, ta, tv_quantity_empty, tv_amount_empty;
    /**
     * Each valueN is assigned its dish price inside its own listener, so it reads 0 until that box
     * is first toggled; the prices live in the listeners, not in the layout.
     */
    int value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15;
    /**
     * count is the number of checked boxes and temp the sum of their prices in rupees; both start
     * at 0 for each new activity instance and only the listeners change them. Example: checking
     * cb1 (170) and then cb9 (340) gives count 2 and temp 510, shown as "2" and "510 ₹".
     */
    int count = 0, temp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biryani);
        // Asks for a locked orientation; the later setRequestedOrientation call in this method
        // replaces the request with portrait, and the last request is the one that applies.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        //Check Box All
        cb1 = findViewById(R.id.nonvegchickenbiryani_cb1);
        cb2 = findViewById(R.id.nonvegchickendumbiryani_cb2);
        cb3 = findViewById(R.id.nonvegsplchickenbiryani_cb3);
        cb4 = findViewById(R.id.nonvegmuttonbiryani_cb4);
        cb5 = findViewById(R.id.nonvegchickenkababbiryani_cb5);
        cb6 = findViewById(R.id.nonvegtandurichickenbiryani_cb6);
        cb7 = findViewById(R.id.nonvegfishbiryani_cb7);
        cb8 = findViewById(R.id.nonvegprawnsbiryani_cb8);
        cb9 = findViewById(R.id.nonvegmixedbiryani_cb9);
        cb10 = findViewById(R.id.nonvegeggbiryani_cb10);
        cb11 = findViewById(R.id.vegbiryani_cb11);
        cb12 = findViewById(R.id.vegpaneerbiryani_cb12);
        cb13 = findViewById(R.id.vegmashroombiryani_cb13);
        cb14 = findViewById(R.id.vegkajubiryani_cb14);
        cb15 = findViewById(R.id.nonvegmuttonkeemabiryani_cb15);


        tq = findViewById(R.id.tv_quantity_empty);
        ta = findViewById(R.id.tv_amount_empty);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The helper is built with this activity as its context and kept in a field so onDestroy
        // can close it.
        md = new MyDataBase(this);
        // Opened once here and shared by all fifteen listeners rather than each one opening its
        // own connection.
        sd = md.getWritableDatabase();

        //check 1
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Silences the lint warning about building setText strings by concatenation, which
            // every branch of this listener does.
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a box adds its price to temp, shows the new totals, and inserts one
                // MenuItem row with quantity "1". Unchecking subtracts, redraws the labels and
                // deletes that row again.
                if (cb1.isChecked()) {
                    // The test reads cb1 itself instead of the isChecked argument; both already
                    // hold the new state when the listener runs, so either gives the same branch.
                    count++;
                    // The price is set on every toggle, so the subtraction in the other branch
                    // always removes exactly the 170 added here.
                    value1 = 170;
                    temp += value1;
                    String total = String.valueOf(temp);
                    // Concatenating with an empty string turns count into a String; passing the
                    // int directly would select the setText overload that treats it as a string
                    // resource id.
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    // The item name comes from the box label, so what is stored is exactly what
                    // the user sees.
                    String name = cb1.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    // amount is stored as the integer price, while quantity is the text "1": each
                    // check adds exactly one unit of one dish.
                    values.put("amount", value1);
                    values.put("quantity", "1");
                    // SQLiteDatabase.insert returns the new row id, or -1 on failure instead of
                    // throwing; the count and total above have already been updated either way.
                    sd.insert("MenuItem", null, values);
                    // Writes the inserted values at error level under the tag "Menu Item", which
                    // makes them easy to spot in logcat.
                    Log.e("Menu Item", "" + values);

                } else {

                    // Only reached when the box goes from checked to unchecked, so count and temp
                    // fall by exactly what the checked branch added. Example: with cb1 and cb9
                    // checked (temp 510), clearing cb1 leaves count 1 and temp 340.
                    count--;
                    value1 = 170;
                    temp -= value1;
                    // Passes deleteItem the same label and price that the insert stored, before
                    // the labels are redrawn from the reduced total.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 2
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    // Same steps as cb1 with a price of 220; if this is the first box checked,
                    // temp goes from 0 to 220 and the count label shows 1.
                    value2 = 220;
                    temp += value2;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb2.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value2);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value2 = 220;
                    temp -= value2;
                    // Uses the same name and 220 price as the insert in the checked branch, so the
                    // pair matches the stored row.
                    md.deleteItem(cb2.getText().toString(), value2);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 3
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    // Price 250. With cb1 and cb2 already checked (390), checking this box makes
                    // temp 640 and count 3.
                    value3 = 250;
                    temp += value3;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb3.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value3);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value3 = 250;
                    temp -= value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + "₹");
                }

            }
        });

        //check 4
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    // Price 280; the same add, redraw and insert steps as the boxes above.
                    value4 = 280;
                    temp += value4;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + "₹");
                    String name = cb4.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value4);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value4 = 280;
                    temp -= value4;
                    // Uncheck removes 280, the same figure the checked branch added, so temp
                    // returns to its earlier value.
                    md.deleteItem(cb4.getText().toString(), value4);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + "₹");
                }

            }
        });

        //check 5
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;
                    // Price 260, the same as cb6; each box still inserts and removes its own row,
                    // named by its own label.
                    value5 = 260;
                    temp += value5;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb5.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value5);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value5 = 260;
                    temp -= value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 6
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb6.isChecked()) {
                    count++;
                    // Price 260. Checking cb5 and cb6 together adds 520 to temp and 2 to count,
                    // and the insert is made once per box.
                    value6 = 260;
                    temp += value6;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb6.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value6);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value6 = 260;
                    temp -= value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 7
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb7.isChecked()) {
                    count++;
                    // Price 270; the same steps as the boxes above.
                    value7 = 270;
                    temp += value7;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb7.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value7);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value7 = 270;
                    temp -= value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 8
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb8.isChecked()) {
                    count++;
                    // Price 290; the same steps as the boxes above.
                    value8 = 290;
                    temp += value8;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb8.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value8);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value8 = 290;
                    temp -= value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 9
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb9.isChecked()) {
                    count++;
                    // Price 340, the highest single price in this list; checked alone it makes
                    // temp 340.
                    value9 = 340;
                    temp += value9;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb9.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value9);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value9 = 340;
                    temp -= value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 10
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb10.isChecked()) {
                    count++;
                    // Price 180; the same steps as the boxes above.
                    value10 = 180;
                    temp += value10;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb10.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value10);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value10 = 180;
                    temp -= value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 11
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb11.isChecked()) {
                    count++;
                    // Price 200; the same steps as the boxes above.
                    value11 = 200;
                    temp += value11;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb11.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value11);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value11 = 200;
                    temp -= value11;
                    md.deleteItem(cb11.getText().toString(), value11);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 12
        cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb12.isChecked()) {
                    count++;
                    // Price 220, shared with cb2 and cb13; the rows for these dishes differ only
                    // by the item name from each label.
                    value12 = 220;
                    temp += value12;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb12.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value12);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value12 = 220;
                    temp -= value12;
                    md.deleteItem(cb12.getText().toString(), value12);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 13
        cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb13.isChecked()) {
                    count++;
                    // Price 220; the same steps as the boxes above.
                    value13 = 220;
                    temp += value13;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb13.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value13);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value13 = 220;
                    temp -= value13;
                    md.deleteItem(cb13.getText().toString(), value13);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

        //check 14
        cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb14.isChecked()) {
                    count++;
                    // Price 240; the same steps as the boxes above.
                    value14 = 240;
                    temp += value14;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb14.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value14);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value14 = 240;
                    temp -= value14;
                    md.deleteItem(cb14.getText().toString(), value14);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + "₹");
                }

            }
        });

        //check 15
        cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb15.isChecked()) {
                    count++;
                    // Price 300. With all fifteen boxes checked, count reaches 15 and temp reaches
                    // 3700, well inside int range.
                    value15 = 300;
                    temp += value15;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                    String name = cb15.getText().toString();
                    ContentValues values = new ContentValues();
                    values.put("item", name);
                    values.put("amount", value15);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);

                } else {

                    count--;
                    value15 = 300;
                    temp -= value15;
                    // Last listener; like the other fourteen, it reverses its own insert by name
                    // and price and leaves the other boxes' rows alone.
                    md.deleteItem(cb15.getText().toString(), value15);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " ₹");
                }

            }
        });

    }

    /**
     * Opens a confirmation dialog whatever the current total is; temp is tested only when Go To
     * Cart is pressed, so the test uses the selection as it stands at that moment.
     */
    public void cart(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Your Item success Fully Added Into cart");

        // A cancelable dialog can also be dismissed with the back key, which leaves the screen and
        // the selection as they were.
        builder.setCancelable(true);
        builder.setIcon(R.drawable.right);
        builder.setTitle("Add Item into Cart");
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // temp is 0 exactly when no box is checked, because every price is positive and
                // each uncheck subtracts what its check added.
                if (temp == 0 ) {
                    Toast.makeText(Biryani.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    // The view passed to cart is used here inside the listener, which Java allows
                    // because the parameter is never reassigned; the snackbar attaches to the
                    // layout that holds that view.
                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.WHITE);
                    // snackbar_text is the support design library's id for the message view inside
                    // a Snackbar, looked up here to color the message red on the white background.
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.RED);
                    snackbar.show();

                } else {
                    // Explicit intent to CartActivity; it carries no extras, so anything the cart
                    // shows has to come from outside this intent.
                    Intent i = new Intent(Biryani.this, CartActivity.class);
                    startActivity(i);
                    // Finishing removes this screen from the back stack and leads to onDestroy,
                    // which closes md.
                    finish();
                }

            }
        });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismisses the dialog without starting anything; count, temp and the
                        // inserted rows stay as they were.
                        dialog.cancel();
                    }
                });

        // The dialog is built only when cart is called, so each press creates and shows a new one.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Same check on temp as the Go To Cart button, but it goes straight to CartActivity without a
     * confirmation dialog.
     */
    public void order(View view) {
        // With nothing checked, the user gets both a toast and a red snackbar and the screen stays
        // open.
        if (temp == 0 ) {
            Toast.makeText(Biryani.this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();

        } else {
            Intent i = new Intent(Biryani.this, CartActivity.class);
            startActivity(i);
            // Finishing here, as in cart, means pressing back from the cart does not return to
            // this instance, and its count and temp are gone with it.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate before the superclass tears the activity down; sd
        // must not be used after this point.
        md.close();
        super.onDestroy();
    }
}
