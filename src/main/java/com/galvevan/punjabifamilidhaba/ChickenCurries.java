/*
 * Lets the user tick dishes on a chicken-curry menu screen, keeps a running item count and rupee
 * total, and mirrors each tick into the MenuItem table. onCreate binds eighteen checkboxes and two
 * labels and opens a writable database. It then gives every checkbox a listener that moves the
 * shared count and temp fields up or down by that box's fixed price, refreshes both labels, and
 * inserts a row on check or calls md.deleteItem on uncheck. cart and order both go to CartActivity
 * only when temp is non-zero; cart first shows a confirmation dialog. onDestroy closes the
 * database helper.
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
 * Activity whose whole state is the fields below; every listener reads and writes the same count
 * and temp, so the labels always show totals across all boxes, not per box.
 */
public class ChickenCurries extends AppCompatActivity {
    /**
     * Dish checkboxes; together with the two declarations below there are eighteen, each bound
     * once in onCreate to its own layout id.
     */
    CheckBox cb10,cb5,cb6;

    /**
     * The numbered pairs (cb111/cb112, cb211/cb212, cb311/cb312) are two priced variants of one
     * dish, 170 and 220 or 230, each inserted and removed independently.
     */
    CheckBox cb111,cb112,cb211,cb212,cb311,cb312,cb4,cb7,cb8,cb9;

    /**
     * Per-box price holders; each listener writes its constant into its field in both branches, so
     * the amount added on check is the same amount subtracted on uncheck.
     */
    int value11,value12,value13,value14,value15,value1_1,value1_2,value2_1,value2_2,value3_1,value3_2,value4,
            value5,value6,value7,value8,value9,value10;
    /**
     * The remaining five dish checkboxes, bound and wired exactly like the others.
     */
    CheckBox cb11,cb12,cb13,cb14,cb15;
    /**
     * Labels showing the running count and the rupee total; only the listeners write to them, so
     * they start with whatever text the layout gives them.
     */
    TextView tv_quantity_empty,tv_amount_empty;
    /**
     * Database helper created in onCreate and closed in onDestroy; it also performs the row
     * removal on uncheck through deleteItem.
     */
    MyDataBase md;
    /**
     * Writable database taken from md once in onCreate and used by every check branch for
     * sd.insert into the MenuItem table.
     */
    SQLiteDatabase sd;
    TextView tq, ta;

    /**
     * Number of boxes currently checked; starts at 0, each check adds 1 and each uncheck removes
     * 1, so it stays between 0 and 18.
     */
    int count = 0;
    /**
     * Running rupee total of checked boxes. Every price is positive, so it is 0 exactly when no
     * box is checked, which is the test cart and order rely on.
     */
    int temp =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView so the activity is fully initialised before any view
        // lookup.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds every checkbox and label id looked up below; findViewById
        // before this would return null.
        setContentView(R.layout.activity_chicken_curry);
        // Requests a locked orientation; the later request below replaces it, so the screen ends
        // up in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);


        // Binds every dish checkbox by id; these must all happen before the listeners are
        // attached, because each listener reads its own field.
        cb111 = findViewById(R.id.nonvegchickencurry_cb1_1);
        cb112= findViewById(R.id.nonvegchickencurry_cb1_2);
        cb211 = findViewById(R.id.nonvegbuttechickencurry_cb2_1);
        cb212 = findViewById(R.id.nonvegbuttechickencurry_cb2_2);
        cb311 = findViewById(R.id.nonvegkadaichicken_cb3_1);
        cb312 = findViewById(R.id.nonvegkadaichicken_cb3_2);
        cb4 = findViewById(R.id.nonvegkajuchicken_cb4);
        cb5 = findViewById(R.id.nonvegpunjabichicken_cb5);
        cb6 = findViewById(R.id.nonvegchickenmughalai_cb6);
        cb7 = findViewById(R.id.nonvemethichicken_cb7);
        cb8 = findViewById(R.id.nonveghickenikkamasala_cb8);
        cb9 = findViewById(R.id.nonvegtandoorichickenmasala_cb9);
        cb10 = findViewById(R.id.nonvegkababmasala_cb10);
        cb11 = findViewById(R.id.nonveggongurachicken_cb11);
        cb12 = findViewById(R.id.nonvegchickenkeemacurry_cb12);
        cb13 = findViewById(R.id.nonvegchickenchatpat_cb13);
        cb14 = findViewById(R.id.nonvegchickenpatiyala_cb14);
        cb15 = findViewById(R.id.nonvegnawabichicken_cb15);
        // These two labels receive the count and the total; a listener that fires sets them with
        // plain text, the total followed by the rupee sign.
        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);

        // Replaces the locked request above, so the activity is held in portrait and its checkbox
        // state is not lost to a rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Helper is created with this activity as context and kept in md so onDestroy can close it
        // and listeners can call deleteItem.
        md = new MyDataBase(this);
        // Opened once here rather than per click, so every insert in the listeners reuses the same
        // handle.
        sd = md.getWritableDatabase();

        // Fires only when the checked state actually changes, so each increment is later matched
        // by one decrement. The uncheck branch adjusts the counters and labels and deletes the
        // MenuItem row its check inserted.
        cb111.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box's own state instead of the isChecked argument; both hold the new
                // state, so either branch choice is the same.
                if (cb111.isChecked()) {
                    count++;
                    // Price of this variant in rupees. Example: starting from nothing, checking
                    // this box gives count 1 and temp 170, and the labels read 1 and 170 ₹.
                    value1_1 = 170;
                    // Totals are updated before the insert, so the labels change even if the
                    // insert into MenuItem fails.
                    temp += value1_1;
                    String t = String.valueOf(temp);
                    // Concatenating with an empty string turns the int count into text; passing
                    // the int alone would be taken as a resource id.
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    // The row is keyed by the checkbox's visible text, so the uncheck branch must
                    // pass that same text to deleteItem to match it.
                    String MenuItem = cb111.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value1_1);
                    // Quantity is stored as the string "1". Every check inserts a new row, and
                    // the uncheck below deletes it again.
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    // Logs the inserted values at error level under the tag Menu Item; this has no
                    // effect on the totals or the row.
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    // Reverses the check branch. Example: with cb111 (170) and cb4 (240) checked,
                    // count is 2 and temp 410; unchecking cb111 leaves count 1 and temp 240.
                    count--;
                    // Reassigned so the subtraction uses 170 even if the check branch never ran
                    // for this field.
                    value1_1 = 170;
                    temp -= value1_1;
                    // Passes the same text and price that the check branch stored, so deleteItem
                    // can find the row added for this box.
                    md.deleteItem(cb111.getText().toString(), value1_1);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });

        // Same pattern as cb111 at 220 rupees. Example: checking both cb111 and cb112 gives count
        // 2 and temp 390, and each is stored as its own row.
        cb112.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb112.isChecked()) {
                    count++;
                    // Price for this variant; it differs from cb111's 170, so the two rows can
                    // also be told apart by amount.
                    value1_2 = 220;
                    temp += value1_2;
                    String t = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    String MenuItem = cb112.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value1_2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    count--;
                    // Same 220 as in the check branch, keeping temp balanced: 390 drops back to
                    // 170 when only cb111 remains.
                    value1_2 = 220;
                    temp -= value1_2;
                    md.deleteItem(cb112.getText().toString(), value1_2);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 170 rupees for the first variant of the second dish.
        cb211.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb211.isChecked()) {
                    count++;
                    value2_1 = 170;
                    temp += value2_1;
                    String t = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    String MenuItem = cb211.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value2_1);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    count--;
                    value2_1 = 170;
                    temp -= value2_1;
                    md.deleteItem(cb211.getText().toString(), value2_1);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 230 rupees for the second variant of the second dish. Example: cb211
        // plus cb212 gives count 2 and temp 400.
        cb212.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb212.isChecked()) {
                    count++;
                    value2_2 = 230;
                    temp += value2_2;
                    String t = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    String MenuItem = cb212.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value2_2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    count--;
                    value2_2 = 230;
                    temp -= value2_2;
                    md.deleteItem(cb212.getText().toString(), value2_2);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }

            }
        });
        // Same pattern at 170 rupees for the first variant of the third dish.
        cb311.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb311.isChecked()) {

                    count++;
                    value3_1 = 170;
                    temp += value3_1;
                    String t = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    String MenuItem = cb311.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value3_1);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    count--;
                    value3_1 = 170;
                    temp -= value3_1;
                    md.deleteItem(cb311.getText().toString(), value3_1);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 230 rupees for the second variant of the third dish.
        cb312.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb312.isChecked()) {

                    count++;
                    value3_2 = 230;
                    temp += value3_2;
                    String t = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(t + " ₹");
                    String MenuItem = cb312.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value3_2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                }
                else {
                    count--;
                    value3_2 = 230;
                    temp -= value3_2;
                    md.deleteItem(cb312.getText().toString(), value3_2);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText(""+count);
                    tv_amount_empty.setText(value + " ₹");
                }

            }
        });
        // Same pattern at 240 rupees; the label is updated from the local r, which holds temp
        // after the addition.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 240;
                    temp += value4;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb4.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount", value4);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value4 = 240;
                    temp -= value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });

        // Same pattern at 230 rupees.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 230;
                    temp += value5;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb5.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value5);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value5 = 230;
                    temp -= value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 240 rupees.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb6.isChecked()) {
                    count++;
                    value6 = 240;
                    temp += value6;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb6.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value6);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value6 = 240;
                    temp -= value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });

        // Same pattern at 230 rupees; on uncheck the total is written with no space before the
        // rupee sign.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb7.isChecked()) {
                    count++;
                    value7 = 230;
                    temp += value7;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb7.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value7);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value7 = 230;
                    temp -= value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + "₹");
                }
            }
        });


        // Same pattern at 240 rupees.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb8.isChecked()) {
                    count++;
                    value8 = 240;
                    temp += value8;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count );
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb8.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value8);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value8 = 240;
                    temp -= value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });

        // Same pattern at 230 rupees.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb9.isChecked()) {

                    count++;
                    value9 = 230;
                    temp += value9;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb9.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value9);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value9 = 230;
                    temp -= value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 210 rupees, the only box with this price. Example: checking it alone
        // shows count 1 and total 210 ₹, and unchecking it returns temp to 0.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb10.isChecked()) {
                    count++;
                    value10 = 210;
                    temp += value10;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb10.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value10);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value10 = 210;
                    temp -= value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + "₹");
                }
            }
        });
        // Same pattern at 230 rupees.
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb11.isChecked()) {
                    count++;
                    value11 = 230;
                    temp += value11;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb11.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value11);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value11 = 230;
                    temp -= value11;
                    md.deleteItem(cb11.getText().toString(), value11);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 230 rupees.
        cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb12.isChecked()) {
                    count++;
                    value12 = 230;
                    temp += value12;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb12.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value12);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value12 = 230;
                    temp -= value12;
                    md.deleteItem(cb12.getText().toString(), value12);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + "₹");
                }
            }
        });
        // Same pattern at 230 rupees; here the check branch writes the total with no space before
        // the rupee sign.
        cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb13.isChecked()) {
                    count++;
                    value13 = 230;
                    temp += value13;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count );
                    tv_amount_empty.setText(r + "₹");
                    String MenuItem = cb13.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value13);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value13 = 230;
                    temp -= value13;
                    md.deleteItem(cb13.getText().toString(), value13);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });
        // Same pattern at 230 rupees.
        cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb14.isChecked()) {
                    count++;
                    value14 = 230;
                    temp += value14;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb14.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value14);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value14 = 230;
                    temp -= value14;
                    md.deleteItem(cb14.getText().toString(), value14);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + "₹");
                }
            }
        });
        // Same pattern at 240 rupees. With all eighteen boxes checked, count is 18 and temp is
        // 3920, well inside int range.
        cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb15.isChecked()) {
                    count++;
                    value15 = 240;
                    temp += value15;
                    String r = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(r + " ₹");
                    String MenuItem = cb15.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", MenuItem);
                    cv.put("amount",value15);
                    cv.put("quantity","1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value15 = 240;
                    temp -= value15;
                    md.deleteItem(cb15.getText().toString(), value15);
                    String value = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value + " ₹");
                }
            }
        });


    }
        /**
         * Takes the clicked View and shows a confirmation dialog; only its Go To Cart button moves
         * on, and only when temp shows something is selected.
         */
        public void cart(View view) {


        // The dialog is built against this activity, so it is tied to the activity's window and
        // dismissed with it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Your Item success Fully Added Into cart");
            // Lets Back or a tap outside dismiss the dialog, which has the same effect as Cancel:
            // nothing changes.
            builder.setCancelable(true);
            builder.setTitle("Add Item into Cart");
            builder.setIcon(R.drawable.right);
            // The real check happens here, when the user confirms, not when cart is called, so the
            // dialog appears even with nothing selected.
            builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // temp is 0 only when no box is checked, so this branch warns instead of
                    // opening the cart.
                    if (temp == 0) {
                        Toast.makeText(ChickenCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
                        // The view passed to cart is captured here, which requires it not to be
                        // reassigned; the Snackbar is anchored to it.
                        Snackbar sack = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                        View sackbarView = sack.getView();
                        sackbarView.setBackgroundColor(Color.WHITE);
                        // Looks up the Snackbar's message view by the design library's id so its
                        // text can be recoloured red on the white background set above.
                        TextView textView = sackbarView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(Color.RED);
                        sack.show();
                    } else {
                        // The selections are already in the MenuItem table from the listeners, so
                        // nothing is passed in the Intent.
                        startActivity(new Intent(ChickenCurries.this, CartActivity.class));
                        // Finishing removes this screen from the back stack; the checkbox state is
                        // dropped, while the rows inserted into MenuItem stay.
                        ChickenCurries.this.finish();
                    }
                }
            });

            // Cancel only closes the dialog; count, temp and the stored rows are left as they are.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // cancel dismisses the dialog the same way the cancelable setting allows.
                    dialogInterface.cancel();
                }
            });
            // create must come after every setter above, because the builder copies its settings
            // when the dialog is made.
            AlertDialog dialog = builder.create();
            dialog.show();

        }

    /**
     * Like cart but with no dialog: takes the clicked View and goes straight to CartActivity when
     * something is selected.
     */
    public void order(View view) {
        // Same empty test as in cart; the Toast and the red-on-white Snackbar both tell the user
        // to pick an item.
        if (temp == 0) {
            Toast.makeText(ChickenCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar sack = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sackbarView = sack.getView();
            sackbarView.setBackgroundColor(Color.WHITE);
            TextView textView = sackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            sack.show();
        } else {
            // Opens the cart and finishes this activity, so Back from the cart does not return to
            // this screen.
            startActivity(new Intent(ChickenCurries.this, CartActivity.class));
            ChickenCurries.this.finish();
        }

    }

    /**
     * Releases the database helper when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; sd was obtained from md, so neither handle should be used
        // after this point.
        md.close();
        super.onDestroy();
    }
}
