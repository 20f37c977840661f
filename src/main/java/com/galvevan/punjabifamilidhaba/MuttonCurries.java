/*
 * Lets the user pick mutton curries with five checkboxes, keeps a running item count and rupee
 * total on screen, and writes each choice into the MenuItem table of the app database. onCreate
 * opens the database once through MyDataBase and attaches one listener to each box. Checking a box
 * adds its price and inserts a row; unchecking subtracts the same price and asks the helper to
 * delete by name and price. The cart and order handlers read the shared total, temp, and either
 * warn that nothing is selected or open CartActivity. onDestroy closes the helper opened in
 * onCreate.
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

public class MuttonCurries extends AppCompatActivity {
/**
 * One checkbox per dish. Its label text is the item name that is inserted into the table and later
 * passed for deletion.
 */
CheckBox cb1,cb2,cb3,cb4,cb5;
    TextView tq,ta,tv_quantity_empty,tv_amount_empty;
    MyDataBase md;
    SQLiteDatabase sd;
    /**
     * count is the number of boxes checked and temp the sum of their prices; every listener
     * changes both together. valueN holds the fixed price of box N and is set again in both
     * branches, so the amount subtracted on uncheck equals the amount added on check.
     */
    int count = 0,value1,value2,value3,value4,value5;
    int temp = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutton_curries);
        cb1 = findViewById(R.id.nonvegmuttoncurry_cb1);
        cb2 = findViewById(R.id.nonvegmuttonkeema_cb2);
        cb3 = findViewById(R.id.nonvegmuttonmasala_cb3);
        cb4 = findViewById(R.id.nonvegmuttonrogan_cb4);
        cb5 = findViewById(R.id.nonveggonguramutton_cb5);
        tq = findViewById(R.id.tv_quantity);
        ta = findViewById(R.id.tv_amount);
        tv_quantity_empty = findViewById(R.id.tv_quantity_empty);
        tv_amount_empty = findViewById(R.id.tv_amount_empty);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // This second request replaces the locked one, so the screen ends up fixed to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        md = new MyDataBase(this);
        // One writable handle is kept for the activity's lifetime and shared by all five insert
        // paths.
        sd = md.getWritableDatabase();
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isChecked argument is not read; the branch is chosen from the box's current
                // state, which holds the same value inside this callback.
                if (cb1.isChecked()) {
                    count++;
                    // Worked example: checking this box on a fresh screen gives count 1 and temp
                    // 290, shown as "290 ₹"; checking the second box next gives count 2 and temp
                    // 600.
                    value1 = 290;
                    temp=temp+value1;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb1.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item",value);
                    cv.put("amount",value1);
                    // Quantity is stored as the string "1": each checked box stands for one
                    // portion, and this screen offers no way to choose more.
                    cv.put("quantity","1");
                    // Each check appends a new row, so checking, unchecking and checking again
                    // runs the insert twice and the delete once.
                    sd.insert("MenuItem",null,cv);
                    // The inserted values are written to the error-level log under the tag "Menu
                    // Item".
                    Log.e("Menu Item",""+cv);
                } else {
                    // The uncheck path adjusts the counters and labels and deletes the row the
                    // check wrote.
                    count--;
                    value1 = 290;
                    // Continuing the example, unchecking this box while the first two are checked
                    // takes temp from 600 to 310 and count from 2 to 1.
                    temp=temp-value1;
                    md.deleteItem(cb1.getText().toString(), value1);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");

                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    // The second dish costs 310, the only price here other than 290 and 300.
                    value2 = 310;
                    temp=temp+value2;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb2.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item",value);
                    cv.put("amount",value2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value2 = 310;
                    temp=temp-value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");

                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    // Boxes three to five all use 300, so checking any two of them adds 600 to the
                    // total.
                    value3 = 300;
                    temp=temp+value3;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb3.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item",value);
                    cv.put("amount",value3);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value3 = 300;
                    temp=temp-value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");
                }
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 300;
                    temp=temp+value4;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb4.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item",value);
                    cv.put("amount",value4);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value4 = 300;
                    temp=temp-value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");

                }
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 300;
                    temp=temp+value5;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb5.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item",value);
                    cv.put("amount",value5);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value5 = 300;
                    temp=temp-value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");
                }
            }
        });
    }
    /**
     * Shows a confirmation dialog. The selection test runs only when "Go To Cart" is pressed, so
     * it reads temp as it is at click time, not when the dialog was built.
     */
    public void cart(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MuttonCurries.this);
        alertDialog.setMessage("Your Item success Fully Added Into cart");
        alertDialog.setCancelable(true);
        alertDialog.setIcon(R.drawable.right);
        alertDialog.setTitle("Add Item into Cart");
        alertDialog.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // temp starts at 0 and returns to 0 once every checked box has been unchecked
                // again, so it serves as the nothing-selected test.
                if (temp==0){
                    Toast.makeText(MuttonCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
/////Snackbar
                    Snackbar snackbar=Snackbar.make(v,"Please select Item",Snackbar.LENGTH_SHORT);
                    View view=snackbar.getView();
                    view.setBackgroundColor(Color.WHITE);
                    // snackbar_text is the design library's message view inside the Snackbar;
                    // styling it gives red text on the white background set above.
                    TextView view2=view.findViewById(R.id.snackbar_text);
                    view2.setTextColor(Color.RED);
                    snackbar.show();
                }else {
                    Intent i = new Intent(MuttonCurries.this, CartActivity.class);
                    startActivity(i);
                    // finish() ends this screen, so pressing back in CartActivity does not return
                    // here; the rows inserted from this screen are left in the table.
                    finish();
                }
            }
        });alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelable, so tapping outside it also closes it without reaching
                // the selection test.
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();


    }
    /**
     * Runs the same selection test as the dialog's positive button, but without the confirmation
     * step.
     */
    public void order(View v){
        if (temp==0){
            Toast.makeText(MuttonCurries.this, "Please select Item", Toast.LENGTH_SHORT).show();
//////////SnackBar
            Snackbar snackbar=Snackbar.make(v,"Please select Item",Snackbar.LENGTH_SHORT);
            View view=snackbar.getView();
            view.setBackgroundColor(Color.WHITE);
            TextView view2=view.findViewById(R.id.snackbar_text);
            view2.setTextColor(Color.RED);
            snackbar.show();
        }else {Intent i=new Intent(MuttonCurries.this,CartActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate; sd was obtained from it and is not used after this
        // point.
        md.close();
        super.onDestroy();
    }
}
