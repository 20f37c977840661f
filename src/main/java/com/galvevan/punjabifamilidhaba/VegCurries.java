/*
 * Shows a checklist of priced veg curry dishes and keeps an order in step with it. In onCreate,
 * each of the 31 check boxes gets its own listener, and each listener follows the same steps on
 * every change. It moves the shared count and temp fields by one and by the box's fixed price, and
 * rewrites the two summary text views. It then inserts a MenuItem row through the open database
 * sd, or removes one through the helper md. Both count and temp are shared by all listeners and by
 * cart and order. Those two methods read temp to decide whether to open CartActivity or warn that
 * nothing is chosen. The helper is opened in onCreate and closed in onDestroy, so every listener
 * runs between those two calls.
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
 * Menu screen for veg curries. Checking a box adds its fixed price to a running total and inserts
 * one row into MenuItem; unchecking takes the price back off the total and deletes the row.
 */
public class VegCurries extends AppCompatActivity {

    /**
     * Thirty-one boxes in all. Three pairs have ids that differ only in a _cb1 or _cb2 suffix
     * (cb111/cb112, cb211/cb212, cb311/cb312), and single boxes run from cb4 to cb28. Each is
     * bound in onCreate and gets its own anonymous listener there.
     */
    CheckBox cb111,cb112,cb211,cb212,cb311,cb312,cb4,cb5,cb6,cb7,cb8,cb9,cb10,cb11,cb12,cb13,cb14,cb15,cb16,cb17,cb18,cb19,cb20,cb21,cb22,cb23,cb24,cb25,cb26,cb27,cb28;

    /**
     * Number of boxes currently checked. It goes up by one on each check and down by one on each
     * uncheck, so if every box starts unchecked it stays between 0 and 31.
     */
    int count= 0;
    /**
     * Running price total of the checked boxes. Each listener adds its own constant on check and
     * subtracts the same constant on uncheck. With all 31 boxes checked it reaches 6590, far
     * inside int range. cart and order read 0 as an empty selection, which holds because every
     * price here is positive.
     */
    int temp= 0;

    /**
     * Price holders for the first pair of boxes. Each value field is written only inside its own
     * box's listener, with the same constant in both branches, so it reads 0 until that box is
     * first toggled.
     */
    int value1_1;
    int value1_2;

    /**
     * Second pair: once set, value2_1 holds 170 for cb211 and value2_2 holds 220 for cb212, the
     * same split as the first pair.
     */
    int value2_1;
    int value2_2;

    /**
     * value3_1 is the price for cb311 (170) and value312 is the price for cb312 (220).
     */
    int value3_1;
    int value312;

    /**
     * One price field per single box from cb4 to cb28, matched by number. The listeners set them
     * to amounts from 150 (value21) up to 250 (value25).
     */
    int value4;
    int value5;
    int value6;
    int value7;
    int value8;
    int value9;
    int value10;
    int value11;
    int value12;
    int value13;
    int value14;
    int value15;
    int value16;
    int value17;
    int value18;
    int value19;
    int value20;
    int value21;
    int value22;
    int value23;
    int value24;
    int value25;
    int value26;
    int value27;
    int value28;

    /**
     * The two views every listener rewrites. One shows the checked count as plain digits; the
     * other shows the total followed by a space and the rupee sign, for example 390 ₹.
     */
    TextView tv_quantity_empty,tv_amount_empty;
    /**
     * sd is the open database used for inserts, while removal goes through md.deleteItem. Both
     * come from the one helper created in onCreate.
     */
    SQLiteDatabase sd;
    MyDataBase md;
    TextView tq,ta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first so the activity is initialised before its layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. Otherwise every lookup returns
        // null and the first setOnCheckedChangeListener call fails.
        setContentView(R.layout.activity_veg_curries);

        // Holds the screen in its current orientation, so a rotation does not recreate the
        // activity. A recreation would start count and temp again from 0 while rows already
        // inserted into MenuItem stay in the database.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // Each box is found by its layout id. The generic findViewById result is cast to CheckBox
        // at the assignment, so an id that names some other kind of view fails here with a
        // ClassCastException.
        cb111 = findViewById(R.id.vegpaneerbuttermasala_cb1);
        cb112 = findViewById(R.id.vegpaneerbuttermasala_cb2);

        cb211 = findViewById(R.id.vegpalakpneer_cb1);
        cb212 = findViewById(R.id.vegpalakpneer_cb2);

        cb311 = findViewById(R.id.vegmixedcurry_cb1);
        cb312 = findViewById(R.id.vegmixedcurry_cb2);

        // For the single boxes, the number in the field name matches the number in the id suffix,
        // and cbN pairs with valueN in its listener.
        cb4 = findViewById(R.id.vegmethichaman_cb4);
        cb5 = findViewById(R.id.vegshabnam_cb5);
        cb6 = findViewById(R.id.vechatpat_cb6);
        cb7 = findViewById(R.id.veggobimasala_cb7);
        cb8 = findViewById(R.id.vegmalaikofta_cb8);
        cb9 = findViewById(R.id.vegcapsicum_cb9);
        cb10 = findViewById(R.id.vegkajupaneer_cb10);
        cb11 = findViewById(R.id.vegkajumasla_cb11);
        cb12 = findViewById(R.id.vegmashroommsala_cb12);
        cb13 = findViewById(R.id.vegbabycorn_cb13);
        cb14 = findViewById(R.id.vegbabycornmashroom_cb14);
        cb15 = findViewById(R.id.vegaloopalak_cb15);
        cb16 = findViewById(R.id.vegaloomutter_cb16);
        cb17 = findViewById(R.id.vegkadai_cb17);
        cb18 = findViewById(R.id.vegkadaipaneer_cb18);
        cb19 = findViewById(R.id.vegkadaimashroom_cb19);
        cb20 = findViewById(R.id.vegchanamasala_cb20);
        cb21 = findViewById(R.id.vegdalfry_cb21);
        cb22 = findViewById(R.id.vegdalmakhanis_cb22);
        cb23 = findViewById(R.id.vegjaipuri_cb23);
        cb24 = findViewById(R.id.vegpaneerpasanda_cb24);
        cb25 = findViewById(R.id.vegpaneermumtaz_cb25);
        cb26 = findViewById(R.id.vegstuffcapsicum_cb26);
        cb27 = findViewById(R.id.vegstufftomato_cb27);
        cb28 = findViewById(R.id.vegshahipaneer_cb28);

        // The summary views are bound before any listener is attached, since every listener writes
        // to them.
        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);

        // The helper takes this activity as its context. Its writable database is fetched once
        // here and reused by every listener. The database is ready before any box can be tapped,
        // because the listeners are only attached after this point.
        md=new MyDataBase(this);
        sd=md.getWritableDatabase();

        tq=findViewById(R.id.tv_quantity);

        // Pattern shared by all 31 listeners. The framework calls onCheckedChanged only when a
        // box's state actually flips, so each uncheck follows a check of the same box. That keeps
        // the add and subtract branches balanced, and keeps temp equal to the sum of the checked
        // prices.
        cb111.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isChecked() gives the same value as the b parameter, which is the new state.
                // True takes the add branch, false the remove branch.
                if (cb111.isChecked()) {
                    // Worked example: with nothing selected, checking this box gives count 1 and
                    // temp 0 + 170 = 170, shown as 1 and 170 ₹.
                    count++;
                    value1_1 = 170;
                    temp = temp + value1_1;
                    // The total is converted to text only after the addition, so the view shows
                    // the new sum.
                    String res1 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res1 + " ₹");

                    // The stored item name is the box's visible label, and deleteItem later
                    // receives that same text. Changing a label in the layout changes what is
                    // stored and what removal looks for.
                    String s = cb111.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s);
                    cv.put("amount", value1_1);
                    // Each row records a single unit. quantity is passed as the string "1", while
                    // amount is passed as an int.
                    cv.put("quantity", "1");

                    // One row is inserted on every change to checked, and deleted on every change
                    // to unchecked.
                    sd.insert("MenuItem", null, cv);
                    // Logs the inserted values at error level under the tag Menu Item.
                    Log.e("Menu Item", "" + cv);

                } else {
                    // The uncheck path reverses the add exactly. With this box and cb112 checked
                    // (count 2, temp 390), unchecking this one leaves count 1 and temp 220.
                    count--;
                    value1_1 = 170;
                    temp = temp - value1_1;
                    // Passes the label and the price, the same pair the insert above stored, so
                    // removal gets exactly what this box wrote.
                    md.deleteItem(cb111.getText().toString(), value1_1);
                    String res1 = String.valueOf(temp);

                    // The display is refreshed after the subtraction, so both views match the
                    // reduced count and total.
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res1 + " ₹");
                }
            }
        }
        );

        // Same pattern at 220. With cb111 also checked, the total becomes 170 + 220 = 390 and the
        // count 2.
        cb112.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                      if (cb112.isChecked()) {
                                                          count++;
                                                          // The price is set again on every check, so the
                                                          // field never carries a stale amount.
                                                          value1_2 = 220;
                                                          temp = temp + value1_2;
                                                          String res1 = String.valueOf(temp);

                                                          tv_quantity_empty.setText("" + count);
                                                          tv_amount_empty.setText(res1 + " ₹");

                                                          String s1 = cb112.getText().toString();
                                                          ContentValues cv = new ContentValues();
                                                          cv.put("item", s1);
                                                          cv.put("amount", value1_2);
                                                          cv.put("quantity", "1");

                                                          // insert returns the new row id, or -1 on an error.
                                                          // The result is not read here, so the count and
                                                          // total above are already changed whatever the
                                                          // outcome.
                                                          sd.insert("MenuItem", null, cv);
                                                          Log.e("Menu Item", "" + cv);

                                                      } else {
                                                          count--;
                                                          value1_2 = 220;
                                                          temp = temp - value1_2;
                                                          // Removal is keyed on this box's label and 220, the
                                                          // amount this box inserts.
                                                          md.deleteItem(cb112.getText().toString(), value1_2);
                                                          String res1 = String.valueOf(temp);

                                                          tv_quantity_empty.setText("" + count);
                                                          tv_amount_empty.setText(res1 + " ₹");

                                                      }
                                                  }
                                              }
        );

        // The second pair starts here with 170 for cb211. It mirrors the cb111 listener step for
        // step, with only the box and price field changed.
        cb211.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb211.isChecked()) {
                    count++;
                    value2_1 = 170;
                    temp = temp + value2_1;
                    String res2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res2 + " ₹");

                    // The label of cb211 becomes the item column of the new row.
                    String s2 = cb211.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s2);
                    cv.put("amount", value2_1);
                    cv.put("quantity", "1");

                    // One row per check, written to the same MenuItem table as every other box.
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value2_1 = 170;
                    temp = temp - value2_1;
                    // The uncheck hands over the label and 170, matching what the check inserted.
                    md.deleteItem(cb211.getText().toString(), value2_1);
                    String res2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res2 + " ₹");
                }
            }
        }
        );

        // cb212 uses 220, so checking both boxes of this pair adds 2 to count and 390 to temp.
        cb212.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb212.isChecked()) {
                    count++;
                    value2_2 = 220;
                    temp = temp + value2_2;
                    String res2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res2 + " ₹");

                    // The label of cb212 is read at the moment of the check, not cached.
                    String s2 = cb212.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s2);
                    cv.put("amount", value2_2);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value2_2 = 220;
                    temp = temp - value2_2;
                    // Removal again passes the label together with the box's price, here 220.
                    md.deleteItem(cb212.getText().toString(), value2_2);
                    String res2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res2 + " ₹");
                }
            }
        }
        );

        // Third pair, cb311 at 170, driven by the field value3_1.
        cb311.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb311.isChecked()) {
                    count++;
                    value3_1 = 170;
                    temp = temp + value3_1;
                    String res3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res3 + " ₹");

                    // The row built below differs from the other listeners only in label and
                    // amount.
                    String s3 = cb311.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s3);
                    cv.put("amount", value3_1);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value3_1 = 170;
                    temp = temp - value3_1;
                    // Passes the label and 170, matching the row the check branch stored.
                    md.deleteItem(cb311.getText().toString(), value3_1);
                    String res3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res3 + " ₹");
                }
            }
        }
        );

        // cb312 at 220, held in value312. With cb311 also checked, temp grows by 390.
        cb312.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb312.isChecked()) {
                    count++;
                    // The constant is written before use in both branches, so add and subtract
                    // always use the same amount.
                    value312 = 220;
                    temp = temp + value312;
                    String res3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res3 + " ₹");

                    String s3 = cb312.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s3);
                    cv.put("amount", value312);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value312 = 220;
                    temp = temp - value312;
                    // Label and value312 identify what this box inserted.
                    md.deleteItem(cb312.getText().toString(), value312);
                    String res3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res3 + " ₹");
                }
            }
        }
        );

        // From cb4 onward each box stands alone. cb4 adds 220 per check.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 220;
                    temp = temp + value4;
                    String res4 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res4 + " ₹");

                    // The label becomes the item value; amount and quantity follow the same layout
                    // as every row.
                    String s4 = cb4.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s4);
                    cv.put("amount", value4);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value4 = 220;
                    temp = temp - value4;
                    // The uncheck passes the label and 220, matching the insert above.
                    md.deleteItem(cb4.getText().toString(), value4);
                    String res4 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res4 + " ₹");
                }

            }
        }
        );

        // cb5 at 220. With cb4 also checked, count is 2 and temp 440.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 220;
                    temp = temp + value5;
                    String res5 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res5 + " ₹");

                    String s5 = cb5.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s5);
                    cv.put("amount", value5);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    // Decrementing here mirrors the increment above, so repeated toggling leaves
                    // count unchanged.
                    count--;
                    value5 = 220;
                    temp = temp - value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String res5 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res5 + " ₹");
                }
            }
        }
        );

        // cb6 at 220. Checking cb4, cb5 and cb6 together gives count 3 and temp 660.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb6.isChecked()) {
                    count++;
                    value6 = 220;
                    temp = temp + value6;
                    String res6 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res6 + " ₹");

                    String s6 = cb6.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s6);
                    cv.put("amount", value6);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value6 = 220;
                    temp = temp - value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String res6 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res6 + " ₹");
                }

            }
        }
        );

        // cb7 at 200, one of three boxes at this price along with cb9 and cb27.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb7.isChecked()) {
                    count++;
                    value7 = 200;
                    temp = temp + value7;
                    String res7 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res7 + " ₹");

                    String s7 = cb7.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s7);
                    cv.put("amount", value7);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value7 = 200;
                    temp = temp - value7;
                    // Passes the label and 200, the pair this listener inserts.
                    md.deleteItem(cb7.getText().toString(), value7);
                    String res7 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res7 + " ₹");
                }

            }
        }
        );

        // cb8 at 220. Toggling it on and then off leaves count and temp where they started.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb8.isChecked()) {
                    count++;
                    value8 = 220;
                    temp = temp + value8;
                    String res8 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res8 + " ₹");

                    String s8 = cb8.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s8);
                    cv.put("amount", value8);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value8 = 220;
                    temp = temp - value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String res8 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res8 + " ₹");
                }

            }
        }
        );

        // cb9 at 200. With cb7 also checked, temp is 400 and count 2.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb9.isChecked()) {
                    count++;
                    value9 = 200;
                    temp = temp + value9;
                    String res9 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res9 + " ₹");

                    String s9 = cb9.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s9);
                    cv.put("amount", value9);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value9 = 200;
                    temp = temp - value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String res9 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res9 + " ₹");
                }

            }
        }
        );

        // cb10 at 230, the first of five boxes at this price (cb10, cb18, cb19, cb26, cb28).
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb10.isChecked()) {
                    count++;
                    value10 = 230;
                    temp = temp + value10;
                    String res10 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res10 + " ₹");


                    String s10 = cb10.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s10);
                    cv.put("amount", value10);
                    cv.put("quantity", "1");

                    // The insert follows the display update, as in every listener, so the views
                    // change even before the row is written.
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value10 = 230;
                    temp = temp - value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String res10 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res10 + " ₹");
                }

            }
        }
        );

        // cb11 at 240, shared only with cb24.
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb11.isChecked()) {
                    count++;
                    value11 = 240;
                    temp = temp + value11;
                    String res11 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res11 + " ₹");

                    String s11 = cb11.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s11);
                    cv.put("amount", value11);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value11 = 240;
                    temp = temp - value11;
                    // Removal hands over the label and 240.
                    md.deleteItem(cb11.getText().toString(), value11);
                    String res11 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res11 + " ₹");
                }

            }
        }
        );

        // cb12 at 220. It is one of ten single boxes at this price (cb4, cb5, cb6, cb8, cb12
        // through cb17).
        cb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb12.isChecked()) {
                    count++;
                    value12 = 220;
                    temp = temp + value12;
                    String res12 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res12 + " ₹");

                    String s12 = cb12.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s12);
                    cv.put("amount", value12);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value12 = 220;
                    temp = temp - value12;
                    md.deleteItem(cb12.getText().toString(), value12);
                    String res12 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res12 + " ₹");
                }

            }
        }
        );

        // cb13 at 220. Each check stores one row holding this box's label, 220 and quantity "1".
        cb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb13.isChecked()) {
                    count++;
                    value13 = 220;
                    temp = temp + value13;
                    String res13 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res13 + " ₹");

                    String s13 = cb13.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s13);
                    cv.put("amount", value13);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value13 = 220;
                    temp = temp - value13;
                    md.deleteItem(cb13.getText().toString(), value13);
                    String res13 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res13 + " ₹");
                }

            }
        }
        );

        // cb14 at 220. The listener touches only its own value field, plus the shared count and
        // temp.
        cb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb14.isChecked()) {
                    count++;
                    value14 = 220;
                    temp = temp + value14;
                    String res14 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res14 + " ₹");

                    String s14 = cb14.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s14);
                    cv.put("amount", value14);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value14 = 220;
                    temp = temp - value14;
                    md.deleteItem(cb14.getText().toString(), value14);
                    String res14 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res14 + " ₹");
                }

            }
        }
        );

        // cb15 at 220. From an empty selection, checking it then cb21 gives temp 220 + 150 = 370.
        cb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb15.isChecked()) {
                    count++;
                    value15 = 220;
                    temp = temp + value15;
                    String res15 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res15 + " ₹");

                    String s15 = cb15.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s15);
                    cv.put("amount", value15);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value15 = 220;
                    temp = temp - value15;
                    md.deleteItem(cb15.getText().toString(), value15);
                    String res15 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res15 + " ₹");
                }

            }
        }
        );

        // cb16 at 220. Its uncheck reverses exactly what the check added.
        cb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb16.isChecked()) {
                    count++;
                    value16 = 220;
                    temp = temp + value16;
                    String res16 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res16 + " ₹");

                    String s16 = cb16.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s16);
                    cv.put("amount", value16);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value16 = 220;
                    temp = temp - value16;
                    md.deleteItem(cb16.getText().toString(), value16);
                    String res16 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res16 + " ₹");
                }

            }
        }
        );

        // cb17 at 220, the last of the ten boxes at this price.
        cb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb17.isChecked()) {
                    count++;
                    value17 = 220;
                    temp = temp + value17;
                    String res17 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res17 + " ₹");

                    String s17 = cb17.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s17);
                    cv.put("amount", value17);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value17 = 220;
                    temp = temp - value17;
                    md.deleteItem(cb17.getText().toString(), value17);
                    String res17 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res17 + " ₹");
                }

            }
        }
        );

        // cb18 at 230. Its amount field goes into both the row and the running total.
        cb18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb18.isChecked()) {
                    count++;
                    value18 = 230;
                    temp = temp + value18;
                    String res18 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res18 + " ₹");

                    String s18 = cb18.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s18);
                    cv.put("amount", value18);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value18 = 230;
                    temp = temp - value18;
                    md.deleteItem(cb18.getText().toString(), value18);
                    String res18 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res18 + " ₹");
                }

            }
        }
        );

        // cb19 at 230. With cb18 also checked, temp is 460.
        cb19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb19.isChecked()) {
                    count++;
                    value19 = 230;
                    temp = temp + value19;
                    String res19 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res19 + " ₹");

                    String s19 = cb19.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s19);
                    cv.put("amount", value19);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value19 = 230;
                    temp = temp - value19;
                    md.deleteItem(cb19.getText().toString(), value19);
                    String res19 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res19 + " ₹");
                }

            }
        }
        );

        // cb20 at 190, shared with cb22.
        cb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb20.isChecked()) {
                    count++;
                    value20 = 190;
                    temp = temp + value20;
                    String res20 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res20 + " ₹");

                    String s20 = cb20.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s20);
                    cv.put("amount", value20);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value20 = 190;
                    temp = temp - value20;
                    md.deleteItem(cb20.getText().toString(), value20);
                    String res20 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res20 + " ₹");
                }

            }
        }
        );

        // cb21 at 150, the lowest price on this screen.
        cb21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb21.isChecked()) {
                    count++;
                    value21 = 150;
                    temp = temp + value21;
                    String res21 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res21 + " ₹");

                    String s21 = cb21.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s21);
                    cv.put("amount", value21);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value21 = 150;
                    temp = temp - value21;
                    // Passes the label and 150. The total drops by exactly 150, so it can only
                    // reach 0 when every box is unchecked.
                    md.deleteItem(cb21.getText().toString(), value21);
                    String res21 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res21 + " ₹");
                }

            }
        }
        );

        // cb22 at 190. With cb20 also checked, temp is 380.
        cb22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb22.isChecked()) {
                    count++;
                    value22 = 190;
                    temp = temp + value22;
                    String res22 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res22 + " ₹");

                    String s22 = cb22.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s22);
                    cv.put("amount", value22);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value22 = 190;
                    temp = temp - value22;
                    md.deleteItem(cb22.getText().toString(), value22);
                    String res22 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res22 + " ₹");
                }

            }
        }
        );

        // cb23 at 210, the only box at this price.
        cb23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb23.isChecked()) {
                    count++;
                    value23 = 210;
                    temp = temp + value23;
                    String res23 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res23 + " ₹");

                    String s23 = cb23.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s23);
                    cv.put("amount", value23);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value23 = 210;
                    temp = temp - value23;
                    md.deleteItem(cb23.getText().toString(), value23);
                    String res23 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res23 + " ₹");
                }

            }
        }
        );

        // cb24 at 240. With cb11 also checked, temp is 480.
        cb24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb24.isChecked()) {
                    count++;
                    value24 = 240;
                    temp = temp + value24;
                    String res24 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res24 + " ₹");

                    String s24 = cb24.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s24);
                    cv.put("amount", value24);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value24 = 240;
                    temp = temp - value24;
                    md.deleteItem(cb24.getText().toString(), value24);
                    String res24 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res24 + " ₹");
                }

            }
        }
        );

        // cb25 at 250, the highest single price here.
        cb25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb25.isChecked()) {
                    count++;
                    value25 = 250;
                    temp = temp + value25;
                    String res25 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res25 + " ₹");

                    String s25 = cb25.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s25);
                    cv.put("amount", value25);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value25 = 250;
                    temp = temp - value25;
                    md.deleteItem(cb25.getText().toString(), value25);
                    String res25 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res25 + " ₹");
                }

            }
        }
        );

        // cb26 at 230. Its add and remove branches use the same constant, so the running total
        // stays consistent.
        cb26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb26.isChecked()) {
                    count++;
                    value26 = 230;
                    temp = temp + value26;
                    String res26 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res26 + " ₹");

                    String s26 = cb26.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s26);
                    cv.put("amount", value26);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value26 = 230;
                    temp = temp - value26;
                    md.deleteItem(cb26.getText().toString(), value26);
                    String res26 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res26 + " ₹");
                }

            }
        }
        );

        // cb27 at 200. Together with cb7 and cb9 it makes the three boxes at this price.
        cb27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb27.isChecked()) {
                    count++;
                    value27 = 200;
                    temp = temp + value27;
                    String res27 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res27 + " ₹");

                    String s27 = cb27.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s27);
                    cv.put("amount", value27);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value27 = 200;
                    temp = temp - value27;
                    md.deleteItem(cb27.getText().toString(), value27);
                    String res27 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res27 + " ₹");
                }

            }
        }
        );

        // cb28 at 230, the last box. With all 31 boxes checked, count is 31 and temp is 6590,
        // shown as 6590 ₹.
        cb28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cb28.isChecked()) {
                    count++;
                    value28 = 230;
                    temp = temp + value28;
                    String res28 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res28 + " ₹");

                    String s28 = cb28.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", s28);
                    cv.put("amount", value28);
                    cv.put("quantity", "1");

                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value28 = 230;
                    temp = temp - value28;
                    // Removal for the last box passes its label and 230, the same pair its insert
                    // stored.
                    md.deleteItem(cb28.getText().toString(), value28);
                    String res28 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(res28 + " ₹");
                }

            }
        }
        );

    }

    /**
     * Takes the view that triggered it and only builds and shows a confirmation dialog. Which
     * screen comes next is decided in the positive button, which reads temp when that button is
     * pressed, not when the dialog opens.
     */
    public void cart(final View view) {

        // The builder uses this activity as its context, so the dialog is tied to this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your Item success Fully Added Into cart");
        // A cancelable dialog also closes on back or an outside tap, with no action, just like
        // Cancel.
        builder.setCancelable(true);
        builder.setTitle("Add Item into Cart");

        // The icon comes from a drawable resource and is shown beside the title.
        builder.setIcon(R.drawable.right);

        builder.setPositiveButton(
                "Go To Cart",
                new DialogInterface.OnClickListener() {
                    // view is final so this inner listener can reach it for the Snackbar below.
                    public void onClick(DialogInterface dialog, int id) {

                        // temp is 0 exactly when no box is checked, because every price is
                        // positive. In that case the user stays on this screen and is warned.
                        if(temp==0)
                        {
                            // The same warning is shown twice, as a Toast and as a Snackbar styled
                            // red on white.
                            Toast.makeText(VegCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();

                            // Snackbar.make walks up from the given view to find a parent to show
                            // in, so it relies on the tapped view still being part of this screen.
                            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                            View sbview = snackbar.getView();
                            sbview.setBackgroundColor(Color.WHITE);
                            // The message text is found by the support design library's own id, so
                            // this styling depends on that library's Snackbar layout.
                            TextView textView = sbview.findViewById(android.support.design.R.id.snackbar_text);
                            textView.setTextColor(Color.RED);
                            snackbar.show();
                        }
                        else
                        {
                            // Opens CartActivity and then finishes this screen, so going back from
                            // the cart does not return to these boxes.
                            startActivity(new Intent(VegCurries.this,CartActivity.class));
                            finish();
                        }

                    }
                });

        // Cancel only dismisses the dialog. count, temp and the MenuItem rows stay as they are.
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The dialog appears only once show is called on the built instance.
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Runs the same check as the dialog's positive button but without a dialog: an empty selection
     * warns, otherwise the cart opens at once.
     */
    public void order(View view)
    {
        // Example: after checking cb21 (150) and then unchecking it, temp is back to 0 and this
        // branch warns.
        if(temp==0)
        {
            Toast.makeText(this, "Please select Item", Toast.LENGTH_SHORT).show();

            // As in cart, the Snackbar is anchored to the view passed in and drawn with red text
            // on a white bar.
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbview = snackbar.getView();
            sbview.setBackgroundColor(Color.WHITE);
            TextView textView = sbview.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
        else
        {
            // The Intent carries no extras, so count and temp are not passed to CartActivity.
            startActivity(new Intent(this,CartActivity.class));
            // Finishing removes this screen from the back stack after the cart is launched.
            finish();
        }

    }

    /**
     * Closes the helper opened in onCreate before the superclass teardown. After this, no listener
     * should write to sd.
     */
    @Override
    protected void onDestroy() {
        md.close();
        super.onDestroy();
    }
}
