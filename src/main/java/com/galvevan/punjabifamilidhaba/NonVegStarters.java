/*
 * Runs a menu screen of nine non-veg starters, each a checkbox with a fixed price. It keeps a
 * running item count and rupee total on screen and mirrors each selection into the MenuItem table.
 * onCreate binds the views, opens a writable database through MyDataBase and attaches one listener
 * per checkbox. Each listener adds or subtracts its price from the shared count and temp fields
 * and inserts or deletes the matching row. The cart and order handlers read temp to decide whether
 * anything is selected before opening CartActivity, and onDestroy closes the database helper.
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

public class NonVegStarters extends AppCompatActivity {
    /**
     * The nine menu checkboxes, looked up in onCreate; the label text of each is also the item
     * name stored in the database and passed to deleteItem.
     */
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9;
    TextView tq, ta;
    /**
     * Per-item prices, zero until the matching checkbox first changes; each listener reassigns its
     * own price on both check and uncheck, so the value used never depends on earlier events.
     */
    int value1, value2, value3, value4, value5, value6, value7, value8, value9;
    /**
     * count is the number of checked items and temp the running rupee total, both shared by all
     * nine listeners and read by cart and order. Example: checking the 220 and 260 items gives
     * count 2 and temp 480; unchecking the 220 item then leaves 1 and 260.
     */
    int count = 0, temp = 0;
    /**
     * md is the helper and sd the writable database it returned; inserts go through sd, while
     * deletes go through md.deleteItem.
     */
    MyDataBase md;
    SQLiteDatabase sd;
    /**
     * Summary labels showing count and temp; they keep their layout text until the first checkbox
     * change.
     */
    TextView tv_quantity_empty, tv_amount_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_veg_starters);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        cb1 = findViewById(R.id.nonvegstarter_cb1);
        cb2 = findViewById(R.id.nonvegstarter_cb2);
        cb3 = findViewById(R.id.nonvegstarter_cb3);
        cb4 = findViewById(R.id.nonvegstarter_cb4);
        cb5 = findViewById(R.id.nonvegstarter_cb5);
        cb6 = findViewById(R.id.nonvegstarter_cb6);
        cb7 = findViewById(R.id.nonvegstarter_cb7);
        cb8 = findViewById(R.id.nonvegstarter_cb8);
        cb9 = findViewById(R.id.nonvegstarter_cb9);
        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);
        // The database must be open before any listener is attached, because every check or
        // uncheck writes through sd or md.
        md = new MyDataBase(this);
        sd = md.getWritableDatabase();
        // This second request replaces the locked orientation requested above, so the screen ends
        // up in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // All nine listeners follow the same pattern and differ only in their checkbox and price;
        // this one uses 220, the same as cb5.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox's own state is read instead of the isChecked argument; both hold
                // the same value when the listener runs.
                if (cb1.isChecked()) {
                    count++;
                    value1 = 220;
                    temp = temp + value1;

                    // The total is shown as a bare integer followed by the rupee sign, so a total
                    // of 220 reads "220 ₹".
                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");


                    // The visible label becomes the item column, so changing the label in the
                    // layout changes both what is stored and what deleteItem is later asked to
                    // match.
                    String item = cb1.getText().toString();

                    // amount holds the unit price and quantity is always the string "1". Each
                    // check inserts a fresh row, which unchecking deletes again.
                    ContentValues values = new ContentValues();
                    // Three columns are written: the label as text, the price as an integer and
                    // the quantity as text.
                    values.put("item", item);
                    values.put("amount", value1);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    // Unchecking reverses the counters and deletes the row. It must subtract the
                    // same price that was added on check, or temp drifts from the real total.
                    count--;
                    value1 = 220;
                    temp = temp - value1;
                    // The delete receives the same label and price pair that the insert stored for
                    // this checkbox.
                    md.deleteItem(cb1.getText().toString(), value1);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        // Priced at 240, like cb3 and cb7.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    value2 = 240;
                    temp = temp + value2;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb2.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value2);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    // Same reversal as the first checkbox's uncheck branch, using 240 so the total
                    // returns to its value before the check.
                    count--;
                    value2 = 240;
                    temp = temp - value2;
                    md.deleteItem(cb2.getText().toString(), value2);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    value3 = 240;
                    temp = temp + value3;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb3.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value3);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value3 = 240;
                    temp = temp - value3;
                    md.deleteItem(cb3.getText().toString(), value3);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        // Priced at 230, like cb6 and cb8.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 230;
                    temp = temp + value4;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb4.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value4);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value4 = 230;
                    temp = temp - value4;
                    md.deleteItem(cb4.getText().toString(), value4);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 220;
                    temp = temp + value5;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb5.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value5);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value5 = 220;
                    temp = temp - value5;
                    md.deleteItem(cb5.getText().toString(), value5);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb6.isChecked()) {
                    count++;
                    value6 = 230;
                    temp = temp + value6;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb6.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value6);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value6 = 230;
                    temp = temp - value6;
                    md.deleteItem(cb6.getText().toString(), value6);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });

        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb7.isChecked()) {
                    count++;
                    value7 = 240;
                    temp = temp + value7;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb7.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value7);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value7 = 240;
                    temp = temp - value7;
                    md.deleteItem(cb7.getText().toString(), value7);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb8.isChecked()) {
                    count++;
                    value8 = 230;
                    temp = temp + value8;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb8.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value8);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value8 = 230;
                    temp = temp - value8;
                    md.deleteItem(cb8.getText().toString(), value8);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });


        // cb9 is the only item at 260, the highest price on this screen.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb9.isChecked()) {
                    count++;
                    value9 = 260;
                    temp = temp + value9;

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");

                    String item = cb9.getText().toString();

                    ContentValues values = new ContentValues();
                    values.put("item", item);
                    values.put("amount", value9);
                    values.put("quantity", "1");
                    sd.insert("MenuItem", null, values);
                    Log.e("Menu Item", "" + values);


                } else {
                    count--;
                    value9 = 260;
                    temp = temp - value9;
                    md.deleteItem(cb9.getText().toString(), value9);

                    String sendtot = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(sendtot + " ₹");
                }

            }
        });

    }


    /**
     * Shows a confirmation dialog first. Whether anything is selected is checked only after Go To
     * Cart is pressed, so the dialog appears even when nothing is selected.
     */
    public void cart(final View view) {


        AlertDialog.Builder builder = new AlertDialog.Builder(NonVegStarters.this);
        builder.setMessage("Your Item success Fully Added Into cart");
        // Being cancelable, the dialog can be dismissed with back or an outside tap, and then no
        // navigation happens.
        builder.setCancelable(true);
        builder.setIcon(R.drawable.right);
        builder.setTitle("Add Item into Cart");
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // temp is zero exactly when no item is checked, because every price is positive
                // and each uncheck subtracts what its check added.
                if (temp == 0) {
                    Toast.makeText(NonVegStarters.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    // view is final so this inner listener can anchor the snackbar to the view
                    // that opened the dialog.
                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View myview = snackbar.getView();
                    myview.setBackgroundColor(Color.WHITE);
                    // snackbar_text is the design support library's id for the message view; the
                    // white background and red text replace the default snackbar colours.
                    TextView tv = myview.findViewById(R.id.snackbar_text);
                    tv.setTextColor(Color.RED);
                    snackbar.show();
                } else {
                    // The intent carries no extras, so nothing about the selection is passed
                    // directly; only the MenuItem rows written by the listeners remain.
                    Intent i = new Intent(NonVegStarters.this, CartActivity.class);

                    startActivity(i);
                    // finish removes this screen, so returning from the cart does not show the old
                    // checkbox states, and it leads to onDestroy closing the database.
                    finish();
                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only dismisses the dialog; the counters and the database rows are left
                // unchanged.
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    /**
     * Uses the same selection check and navigation as the Go To Cart button, but skips the
     * confirmation dialog.
     */
    public void order(View view) {


        if (temp == 0) {
            Toast.makeText(NonVegStarters.this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View myview = snackbar.getView();
            myview.setBackgroundColor(Color.WHITE);
            TextView tv = myview.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.RED);
            snackbar.show();
        } else {
            Intent i = new Intent(NonVegStarters.this, CartActivity.class);

            startActivity(i);
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        // md is closed before the superclass teardown; sd came from md, so no listener should
        // write after this point.
        md.close();
        super.onDestroy();
    }
}
