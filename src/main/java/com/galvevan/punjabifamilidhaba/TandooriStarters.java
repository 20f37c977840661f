/*
 * Shows eight tandoori starters as check boxes, each tied to a fixed price, and keeps a running
 * item count and rupee total on screen while mirroring each tick into the MenuItem table. The
 * listeners set up in onCreate share count, temp and the writable database sd. Each one adds a row
 * when its box is ticked and asks md to delete that row when it is unticked. cart and order read
 * temp to decide whether anything is selected and, if so, open CartActivity and close this screen.
 * onDestroy closes md when the activity goes away.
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

public class TandooriStarters extends AppCompatActivity {
    /**
     * Each cbN is the box for one dish; its label text is stored as the item name and later passed
     * to deleteItem to find the same row.
     */
    CheckBox cb1,cb2,cb3,cb4,cb5,cb6,cb7,cb8;
    TextView tq,ta,tv_quantity_empty,tv_amount_empty;
    /**
     * count is the number of boxes currently ticked; it starts at 0 and moves by one on every
     * check change, up or down.
     */
    int count=0;
    /**
     * temp is the sum of the prices of the ticked boxes, in rupees; since every price is positive
     * it is 0 only when nothing is ticked, which cart and order rely on.
     */
    int temp=0;
    /**
     * md is the database helper; sd is the writable database taken from it, used for inserts,
     * while deletes go through md.deleteItem.
     */
    MyDataBase md;
    SQLiteDatabase sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tandoori_starters);
        // Keeps the current orientation so that rotating the device does not recreate the
        // activity, which would start count and temp again from 0.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        
        cb1 = findViewById(R.id.nonvegtandoorichicken_cb1);
        cb2 = findViewById(R.id.nonvegtandoorichickenhalf_cb2);
        cb3 = findViewById(R.id.nonvegchickentikka_cb3);
        cb4 = findViewById(R.id.nonvegtangadi_cb4);
        cb5 = findViewById(R.id.vegpaneertikka_cb5);
        cb6 = findViewById(R.id.nonvegfish_cb6);
        cb7 = findViewById(R.id.nonveghariyalikabab_cb7);
        cb8 = findViewById(R.id.nonvegmalaikabab_cb8);

        tq = findViewById(R.id.tv_quantity);
        ta = findViewById(R.id.tv_amount);


        // The listeners update only these two views, one with the count and one with the total
        // followed by a rupee sign.
        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);

        md = new MyDataBase(TandooriStarters.this);
        // Opened once here and kept for the activity's life so every listener can insert without
        // reopening; onDestroy closes md.
        sd = md.getWritableDatabase();
        
        // Every listener follows the same pattern with its own price. Ticking adds 1 to count and
        // the price to temp, then inserts one MenuItem row. Unticking subtracts both and deletes
        // that row. For example, ticking cb1 (320) and cb2 (190) gives count 2 and total 510;
        // unticking cb1 then gives count 1 and total 190.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    // cb1.isChecked() holds the same value as the b argument, so the branch
                    // follows the box's new state.
                    if(cb1.isChecked()) {
                        count++;
                        // The price is assigned before each use, so the field's default of 0 never
                        // reaches temp.
                        value1 = 320;
                        temp = temp + value1;
                        // Starting from an empty screen, the first tick here makes the label read
                        // 320 ₹.
                        String strvalu1 = String.valueOf(temp);

                        tv_quantity_empty.setText("" + count);
                        tv_amount_empty.setText(strvalu1 + " ₹");

                         // The visible label doubles as the stored item name, so the text in the
                         // layout decides what the cart shows.
                         String item=cb1.getText().toString();
                         ContentValues values=new ContentValues();
                         values.put("item",item);
                         values.put("amount",value1);
                         // quantity is stored as the string 1 while amount is stored as an int;
                         // every ticked dish gets its own row.
                         values.put("quantity","1");
                         sd.insert("MenuItem",null,values);
                        // Logs the values written, at error level, under the tag Menu Item.
                        Log.e("Menu Item",""+values);
                    }
                    else{
                        // The on-screen totals change here, and the row inserted on tick is deleted
                        // from MenuItem.
                        count--;
                        value1 = 320;
                        temp = temp - value1;
                        // deleteItem receives the same label and price that the insert used, so
                        // the pair matches the row added on tick.
                        md.deleteItem(cb1.getText().toString(), value1);
                        String strvalu1 = String.valueOf(temp);

                        tv_quantity_empty.setText("" + count);
                        tv_amount_empty.setText(strvalu1 + " ₹");

                    }

            }
        });

        // Same pattern as cb1 at 190; ticking only cb2 shows a count of 1 and 190 ₹.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb2.isChecked()) {
                    count++;
                    value2 = 190;
                    temp = temp + value2;
                    String strvalu2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu2 + " ₹");

                    String item=cb2.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value2);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value2 = 190;
                    temp = temp - value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String strvalu2 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu2 + " ₹");

                }

            }
        });

        // Same pattern at 260; ticking cb3 alone shows a count of 1 and 260 ₹.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb3.isChecked()) {
                    count++;
                    value3 = 260;
                    temp = temp + value3;
                    String strvalu3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu3 + " ₹");

                    String item=cb3.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value3);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value3 = 260;
                    temp = temp - value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String strvalu3 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu3 + " ₹");

                }

            }
        });

        // Same pattern at 260; ticking cb3 and cb4 gives a count of 2 and 520 ₹.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb4.isChecked()) {
                    count++;
                    value4 = 260;
                    temp = temp + value4;
                    String strvalu4 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu4 + " ₹");

                    String item=cb4.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value4);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value4 = 260;
                    temp = temp - value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String strvalu4 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu4 + " ₹");

                }

            }
        });

        // Same pattern at 260, with the box's label stored as the item name.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb5.isChecked()) {
                    count++;
                    value5 = 260;
                    temp = temp + value5;
                    String strvalu5 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu5 + " ₹");

                    String item=cb5.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value5);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);

                }
                else{
                    count--;
                    value5 = 260;
                    temp = temp - value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String strvalu5 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu5 + " ₹");

                }

            }
        });

        // Same pattern at 280; ticking cb3 and then cb6 gives a count of 2 and 540 ₹.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb6.isChecked()) {
                    count++;
                    value6 = 280;
                    temp = temp + value6;
                    String strvalu6 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu6 + " ₹");

                    String item=cb6.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value6);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value6 = 280;
                    temp = temp - value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String strvalu6 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu6 + " ₹");

                }

            }
        });
        // Same pattern at 260.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb7.isChecked()) {
                    count++;
                    value7 = 260;
                    temp = temp + value7;
                    String strvalu7 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu7 + " ₹");

                    String item=cb7.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value7);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value7 = 260;
                    temp = temp - value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String strvalu7 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu7 + " ₹");

                }

            }
        });
        // Same pattern at 260; with all eight ticked, temp is 320+190+260+260+260+280+260+260 =
        // 2090 and count is 8.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb8.isChecked()) {
                    count++;
                    value8 = 260;
                    temp = temp + value8;
                    String strvalu8 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu8 + " ₹");

                    String item=cb8.getText().toString();
                    ContentValues values=new ContentValues();
                    values.put("item",item);
                    values.put("amount",value8);
                    values.put("quantity","1");
                    sd.insert("MenuItem",null,values);
                    Log.e("Menu Item",""+values);
                }
                else{
                    count--;
                    value8 = 260;
                    temp = temp - value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String strvalu8 = String.valueOf(temp);

                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(strvalu8 + " ₹");
                }

            }
        });

    }

    /**
     * valueN holds the price of cbN; each listener sets it again before adding or subtracting it.
     */
    int value1;
    int value2;
    int value3;
    int value4;
    int value5;
    int value6;
    int value7;
    int value8;


    /**
     * Shows a confirmation dialog first; the check for an empty selection runs only when the user
     * picks Go To Cart.
     */
    public void cart(View view) {
        AlertDialog.Builder builder= new AlertDialog.Builder(TandooriStarters.this);
        builder.setMessage("Your Item success Fully Added Into cart");
        builder.setCancelable(true);
        builder.setTitle("Add Item into Cart");
        builder.setIcon(R.drawable.right);
        // The positive button either blocks an empty cart or moves on to CartActivity.
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // temp of 0 means no box is ticked and no MenuItem row was added from this screen.
                if(temp==0){
                    Toast.makeText(TandooriStarters.this,"Please select Item",Toast.LENGTH_SHORT).show();
                    // The snackbar is anchored to the view that was tapped to call cart, shown
                    // alongside the toast.
                    Snackbar snackbar = Snackbar.make(view,"Please select Item",Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    // White background with red text taken from the snackbar_text view, so the
                    // warning stands out.
                    snackbarView.setBackgroundColor(Color.WHITE);
                    ((TextView)snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.RED);
                    snackbar.show();
                }else {
                    // finish() removes this screen from the back stack, so leaving the cart does
                    // not return to these check boxes.
                    Intent dete = new Intent(TandooriStarters.this, CartActivity.class);
                    startActivity(dete);
                    finish();
                }
            }
        });
        // Cancel only dismisses the dialog; the ticks, totals and MenuItem rows stay as they are.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog a1= builder.create();
        a1.show();
    }

    /**
     * Same empty check as cart's Go To Cart button, but without the dialog in between.
     */
    public void order(View view) {

        // Blocks moving on when no box is ticked, showing both a toast and a styled snackbar.
        if(temp==0){
            Toast.makeText(this,"Please select Item",Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(view,"Please select Item",Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.WHITE);
            ((TextView)snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.RED);
            snackbar.show();
        }else{
            // Opens CartActivity directly and then finishes this activity.
            Intent i = new Intent(TandooriStarters.this, CartActivity.class);
            startActivity(i);

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened, before the base class finishes tearing the
        // activity down.
        md.close();
        super.onDestroy();
    }
}
