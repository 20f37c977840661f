/*
 * Offers three mutton starters as checkboxes, each priced 300, and keeps a running count and rupee
 * total on screen while writing each selection into the MenuItem table. onCreate opens one
 * writable database through MyDataBase and attaches a listener to each box. The listeners share
 * count and temp, adding on check and subtracting on uncheck. cart confirms through a dialog and
 * order proceeds directly, but both read temp and either warn that nothing is selected or open
 * CartActivity and end this screen. onDestroy closes the helper.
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

public class MuttonStarters extends AppCompatActivity {
    CheckBox cb1,cb2,cb3;
    TextView tq,ta,tv_quantity_empty,tv_amount_empty;
    MyDataBase md;
    SQLiteDatabase sd;
    /**
     * The valueN fields start at 0 and receive their 300 price only inside a listener. Each branch
     * sets the price again before using it, so the starting 0 is never added or subtracted.
     */
    int count = 0,value1=0,value2=0,value3=0;
    int temp = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutton_starter);
        // This request is replaced by the portrait request below, which is the one that stays in
        // effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        cb1 = findViewById(R.id.nonvegmutton65_cb1);
        cb2 = findViewById(R.id.nonvegmuttonfry_cb2);
        cb3 = findViewById(R.id.nonvegmuttonfry_cb3);
        tq = findViewById(R.id.tv_quantity);
        ta = findViewById(R.id.tv_amount);
        tv_quantity_empty=findViewById(R.id.tv_quantity_empty);
        tv_amount_empty=findViewById(R.id.tv_amount_empty);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        md = new MyDataBase(this);
        // The writable handle is opened once here and used by every insert until onDestroy.
        sd= md.getWritableDatabase();
        // On check, count and temp rise and one MenuItem row is inserted. On uncheck, count and
        // temp fall and that row is deleted.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb1.isChecked()) {
                    count++;
                    value1 = 300;
                    // Worked example: checking all three boxes gives count 3 and temp 900, shown
                    // as "900 ₹"; unchecking one of them leaves count 2 and temp 600.
                    temp = temp + value1;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);

                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb1.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", value);
                    cv.put("amount", value1);
                    // Each row records a single portion; this screen has no way to raise the
                    // quantity of a dish.
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value1 = 300;
                    temp = temp - value1;
                    // The helper receives the same label text and price that the check branch
                    // inserted.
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
                    value2 = 300;
                    temp = temp + value2;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");
                    String value;
                    value = cb2.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", value);
                    cv.put("amount", value2);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value2 = 300;
                    temp = temp - value2;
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

                    // All three boxes use the same price, so after paired check and uncheck events
                    // temp always equals 300 times count.
                    value3 = 300;
                    temp = temp + value3;
                    String value7 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value7 + " \u20B9");

                    String value;
                    value = cb3.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", value);
                    cv.put("amount", value3);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);
                } else {
                    count--;
                    value3 = 300;
                    temp = temp - value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String value8 = String.valueOf(temp);
                    tv_quantity_empty.setText("" + count);
                    tv_amount_empty.setText(value8 + " \u20B9");

                }
            }
        });
    }
    public void cart(View v){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MuttonStarters.this);
        alertDialog.setMessage("Your Item success Fully Added Into cart");
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Add Item into Cart");
        alertDialog.setIcon(R.drawable.right);
        // The warning or navigation runs from the dialog's positive button, so it uses temp as it
        // stands when that button is pressed.
        alertDialog.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // At 0 no starter is currently checked: every addition has been matched by an
                // equal subtraction.
                if (temp==0){
                    Toast.makeText(MuttonStarters.this, "Please select Item", Toast.LENGTH_SHORT).show();
/////Snackbar
                    Snackbar snackbar=Snackbar.make(v,"Please select Item",Snackbar.LENGTH_SHORT);
                    View view=snackbar.getView();
                    view.setBackgroundColor(Color.WHITE);
                    // snackbar_text is the Snackbar's message view; it is recolored red to
                    // contrast with the white background.
                    TextView view2=view.findViewById(R.id.snackbar_text);
                    view2.setTextColor(Color.RED);
                    snackbar.show();
                }else {
                    Intent i = new Intent(MuttonStarters.this, CartActivity.class);
                    startActivity(i);
                    // Ending this screen means pressing back in CartActivity does not return here;
                    // rows already inserted remain in the table.
                    finish();
                }
            }
        });alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();


    }
    /**
     * Performs the same check as the dialog's positive button, but leaves immediately without
     * asking for confirmation.
     */
    public void order(View v){
        if (temp==0){
            Toast.makeText(MuttonStarters.this, "Please select Item", Toast.LENGTH_SHORT).show();
//////////SnackBar
            Snackbar snackbar=Snackbar.make(v,"Please select Item",Snackbar.LENGTH_SHORT);
            View view=snackbar.getView();
            view.setBackgroundColor(Color.WHITE);
            TextView view2=view.findViewById(R.id.snackbar_text);
            view2.setTextColor(Color.RED);
            snackbar.show();
        }else {Intent i=new Intent(MuttonStarters.this,CartActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the helper opened in onCreate, after which sd is no longer used.
        md.close();
        super.onDestroy();
    }
}
