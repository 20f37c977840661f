/*
 * Lets the user pick rice dishes by checkbox. It keeps a running item count and rupee total on
 * screen, and each pick is mirrored as a row in the MenuItem table. Each checkbox listener adds or
 * subtracts its fixed price from temp and count. It inserts a row when the box is checked and
 * calls deleteItem when it is unchecked. The cart and order handlers both open CartActivity only
 * when temp is nonzero, and cart first asks for confirmation in a dialog. The helper opened in
 * onCreate is closed in onDestroy.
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

public class RiceItems extends AppCompatActivity {
    /**
     * Per-dish prices, assigned inside each listener just before use, so each stays 0 until its
     * checkbox is first toggled.
     */
    int value1,value2,value3;

    TextView quantityView, amountView;
    CheckBox plainRiceCheckBox,curdRiceCheckBox,jeeraRiceCheckBox;
    SQLiteDatabase writableDatabase;
    MyDataBase dataBaseHelper;
    /**
     * count is the number of boxes currently checked and temp is the sum of their prices in
     * rupees. For example, checking plain (50) and jeera (200) gives count 2 and temp 250, and
     * then unchecking plain gives count 1 and temp 200.
     */
    int count=0;
    int temp=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rice_items);

        //lock the current orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        plainRiceCheckBox=findViewById(R.id.plainrice_cb1);
        curdRiceCheckBox=findViewById(R.id.curdrice_cb2);
        jeeraRiceCheckBox=findViewById(R.id.jeerarice_cb3);

        //quantity and amount text views
        quantityView=findViewById(R.id.tv_quantity_empty);
        amountView=findViewById(R.id.tv_amount_empty);

        //connect Database
        dataBaseHelper=new MyDataBase(this);
        // This writable handle is kept for the activity's whole life and used by the listeners for
        // inserts, while deletes go through the helper's deleteItem.
        writableDatabase = dataBaseHelper.getWritableDatabase();

        //for portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Fires on every state change, and isChecked() picks the direction. Because the add and
        // subtract branches use the same price, temp returns to 0 once every box is cleared.
        plainRiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (plainRiceCheckBox.isChecked()) {
                    count++;
                    value1=50;
                    temp=temp + value1;
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);
                    // The total is shown followed by a space and the rupee sign.
                    amountView.setText(amount+" "+"\u20B9");

                    String cartItem=plainRiceCheckBox.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item",cartItem);
                    cv.put("amount",value1);
                    // Each check inserts its own row with quantity "1", and unchecking deletes
                    // it.
                    cv.put("quantity","1");
                    // Writes one row per checked dish with its label as item, its price as amount
                    // and quantity "1".
                    writableDatabase.insert("MenuItem", null, cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value1=50;
                    temp=temp - value1;
                    // Passes the same label and price that were written as item and amount on
                    // insert, so the row added by the earlier check is the one targeted.
                    dataBaseHelper.deleteItem(plainRiceCheckBox.getText().toString(), value1);
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);
                    amountView.setText(amount+" "+"\u20B9");
                }
            }
        });

        // Same add/remove pattern as plain rice, with a price of 100.
        curdRiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (curdRiceCheckBox.isChecked()) {
                    count++;
                    value2=100;
                    temp=temp + value2;
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);
                    amountView.setText(amount+" "+"\u20B9");

                    String cartItem=curdRiceCheckBox.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item",cartItem);
                    cv.put("amount",value2);
                    cv.put("quantity","1");
                    writableDatabase.insert("MenuItem", null, cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value2=100;
                    temp=temp - value2;
                    dataBaseHelper.deleteItem(curdRiceCheckBox.getText().toString(), value2);
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);
                    amountView.setText(amount+" "+"\u20B9");
                }
            }
        });

        // Same add/remove pattern, with a price of 200.
        jeeraRiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (jeeraRiceCheckBox.isChecked()) {
                    count++;
                    value3=200;
                    temp=temp + value3;
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);

                    amountView.setText(amount+" "+"\u20B9");

                    String cartItem=jeeraRiceCheckBox.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item",cartItem);
                    cv.put("amount",value3);
                    cv.put("quantity","1");
                    writableDatabase.insert("MenuItem", null, cv);
                    Log.e("Menu Item",""+cv);
                } else {
                    count--;
                    value3=200;
                    temp=temp - value3;
                    dataBaseHelper.deleteItem(jeeraRiceCheckBox.getText().toString(), value3);
                    String amount=String.valueOf(temp);

                    quantityView.setText(""+count);
                    amountView.setText(amount+" "+"\u20B9");
                }
            }
        });
    }

    //for go to cart function
    public void cart(final View view){
        // Builds a cancelable confirmation dialog, and the real check happens only when "Go To
        // Cart" is pressed.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Your Item success Fully Added Into cart");
        builder.setCancelable(true);
        builder.setTitle("Add Item into Cart");
        builder.setIcon(com.galvevan.punjabifamilidhaba.R.drawable.right);
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // temp is 0 only when no box is checked in this screen, since every price is
                // positive and each uncheck subtracts exactly what its check added.
                if(temp==0) {
                    Toast.makeText(RiceItems.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    //Snack bar Method
                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView(); //to color for snackbar
                    sbView.setBackgroundColor(Color.WHITE);

                    // Looks up the support design library's message TextView inside the snackbar
                    // so its text color can be changed.
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text); //to color for snackbar
                    textView.setTextColor(Color.RED);

                    snackbar.show();

                } else{
                    startActivity(new Intent(RiceItems.this,CartActivity.class));
                    // Closing this activity after starting the cart triggers onDestroy, which
                    // closes the database helper.
                    finish();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    //for order now function
    public void order(View view){
        // Same empty-selection guard as the dialog's positive button, but it acts at once with no
        // confirmation step.
        if(temp==0) {
            Toast.makeText(this, "Please select Item", Toast.LENGTH_SHORT).show();
            //Snack bar Method
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView(); //to color for snackbar
            sbView.setBackgroundColor(Color.WHITE);

            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text); //to color for snackbar
            textView.setTextColor(Color.RED);

            snackbar.show();

        } else{
            startActivity(new Intent(RiceItems.this,CartActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the helper and the writable database opened in onCreate before the superclass
        // teardown runs.
        dataBaseHelper.close();
        super.onDestroy();
    }
}
