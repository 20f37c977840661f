/*
 * A starters menu screen where ticking a checkbox adds a fixed-price dish to an order and
 * unticking takes it out again. Each of the eleven checkbox listeners keeps two shared fields, the
 * ticked-item count and the rupee total, in step with a row in the MenuItem table: it inserts a
 * row on tick and asks MyDataBase to delete it on untick. The two labels are redrawn after every
 * change. The cart and order handlers both use the total to decide whether anything is selected,
 * then open CartActivity and finish this screen. The database helper is opened in onCreate and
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
 * Holds its selection state only in instance fields, so that state lasts only as long as this
 * activity instance, while the inserted rows stay in the database.
 */
public class VerStartersActivity extends AppCompatActivity {
    /**
     * One checkbox per dish; each is bound to its own layout id in onCreate and gets its own
     * listener with a hard-coded price.
     */
    CheckBox cb1,cb2,cb3,cb4,cb5,cb6,cb7,cb8,cb9,cb10,cb11;
    /**
     * count is the number of ticked boxes and temp the sum of their prices in rupees, both
     * starting at 0. value1 to value11 are reassigned to the same constant before each use, so
     * they only ever hold that box's price.
     */
    int count=0,value1,value2,value3,value4,value5,value6,value7,value8,value9,value10,value11,temp=0;
    /**
     * tq shows count and ta shows temp followed by the rupee sign; both are rewritten by every
     * listener.
     */
    TextView tq,ta;
    /**
     * md is kept so onDestroy can close it and the untick branches can call deleteItem. sd is the
     * writable handle used for inserts.
     */
    MyDataBase md;
    SQLiteDatabase sd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_veg_starters);
        // Locking the orientation keeps a rotation from recreating the activity. A recreation
        // would reset count and temp to zero while the rows inserted so far stay in the table.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        cb1=findViewById(R.id.vegmanchuria_cb1);
        cb2=findViewById(R.id.vegpaneer_cb2);
        cb3=findViewById(R.id.vegbaby_cb3);
        cb4=findViewById(R.id.vegmashroom_cb4);
        cb5=findViewById(R.id.vegaloo_cb5);
        cb6=findViewById(R.id.veggobi_cb6);
        cb7=findViewById(R.id.vegspring_cb7);
        cb8=findViewById(R.id.vegpepper_cb8);
        cb9=findViewById(R.id.vegcrispy_cb9);
        cb10=findViewById(R.id.veggolden_cb10);
        cb11=findViewById(R.id.vegcrispychilli_cb11);

        // These are the two summary labels that every listener writes after changing count or
        // temp.
        tq=findViewById(R.id.tv_quantity_empty);
        ta=findViewById(R.id.tv_amount_empty);

        md=new MyDataBase(this);
        // The writable database is opened once here and shared by all eleven tick branches, so no
        // listener opens its own connection.
        sd=md.getWritableDatabase();

        // Same pattern as the other ten listeners. The listener fires on each change of checked
        // state, so tick and untick alternate and temp always equals the sum of the prices of the
        // boxes currently ticked.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The branch is chosen by reading cb1 again, not the b parameter; both give the
                // new checked state.
                if(cb1.isChecked()) {
                    count++;
                    value1=170;
                    // Worked example: ticking this box (170) and then the second box (210) gives
                    // count 2 and temp 380, and ta reads "380 ₹".
                    temp=temp+value1;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    // The dish name stored in the row is the checkbox's visible label, so changing
                    // that label text changes what is written to the table.
                    String name=cb1.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value1);
                    // Each tick records exactly one unit, and unticking deletes that row again.
                    cv.put("quantity","1");
                    // The row is inserted through sd, which onCreate opened before any listener
                    // could fire.
                    sd.insert("MenuItem",null,cv);
                    // Logs the full ContentValues at error level so each inserted row can be seen
                    // in logcat.
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    // Unticking reverses count and temp and deletes the row the tick inserted.
                    count--;
                    value1=170;
                    temp=temp - value1;
                    // The name and price passed here are the same values the tick branch inserted,
                    // which is how the matching row is found. Continuing the example, unticking
                    // this box leaves count 1 and temp 210.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 210; otherwise identical to the first listener.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb2.isChecked()) {
                    count++;
                    value2=210;
                    temp=temp+value2;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb2.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value2=210;
                    temp = temp-value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 210, the same as the two listeners around it.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb3.isChecked()) {
                    count++;
                    value3=210;
                    temp=temp+value3;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb3.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value3);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value3=210;
                    temp = temp- value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 210. The if line is indented differently, but the logic is the same as the
        // other listeners.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

               if(cb4.isChecked()) {
                    count++;
                    value4=210;
                    temp=temp+value4;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb4.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value4);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value4=210;
                    temp = temp - value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 180.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb5.isChecked()) {
                    count++;
                    value5=180;
                    temp=temp+value5;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb5.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value5);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value5=180;
                    temp =temp - value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 180; the else block is written on one line but does the same steps as the
        // others.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb6.isChecked()) {
                    count++;
                    value6=180;
                    temp=temp+value6;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb6.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value6);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else {
                    count--;
                    value6=180;
                    temp = temp - value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String amt = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(amt + " ₹");
                }
            }
        });
        // Priced at 190, the same price as the ninth box.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb7.isChecked()) {
                    count++;
                    value7=190;
                    temp=temp+value7;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb7.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value7);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value7=190;
                    temp = temp- value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });
        // Priced at 220, the same price as the eleventh box.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb8.isChecked()) {
                    count++;
                    value8=220;
                    temp=temp+value8;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb8.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value8);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value8=220;
                    temp = temp- value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });

        // Priced at 190.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb9.isChecked()) {
                    count++;
                    value9=190;
                    temp=temp+value9;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb9.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value9);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value9=190;
                    temp = temp- value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });

        // Priced at 250, the highest price on this screen.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb10.isChecked()) {
                    count++;
                    value10=250;
                    temp=temp+value10;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb10.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value10);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);
                }
                else
                {
                    count--;
                    value10=250;
                    temp = temp- value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");
                }
            }
        });

        // Priced at 220; the last of the eleven listeners, after which onCreate returns.
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(cb11.isChecked()) {
                    count++;
                    value11=220;
                    temp=temp+value11;
                    String amt=String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                    String name=cb11.getText().toString();

                    ContentValues cv=new ContentValues();
                    cv.put("item",name);
                    cv.put("amount",value11);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item",""+ cv);

                }
                else
                {
                    count--;
                    value11=220;
                    temp = temp- value11;
                    md.deleteItem(cb11.getText().toString(), value11);
                    String amt = String.valueOf(temp);
                    tq.setText(""+count);
                    ta.setText(amt+" ₹");

                }
            }
        });
    }
    /**
     * Shows a confirmation dialog before leaving for the cart. The success message appears whether
     * or not anything is ticked, because the selection is checked only when "Go To Cart" is
     * pressed.
     */
    public void cart(View v)
    {
        AlertDialog.Builder ad=new AlertDialog.Builder(this);
        ad.setMessage("Your Item success Fully Add Into cart");
        ad.setCancelable(true);
        ad.setTitle("Add Item into Cart");
        ad.setIcon(R.drawable.right);
        // temp is read when the button is clicked, not when the dialog is built, so it reflects
        // any changes made up to that moment.
        ad.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Every price is positive and unticking subtracts exactly what ticking added, so
                // temp is zero only when no box is ticked.
                if(temp==0)
                {
                    Toast.makeText(VerStartersActivity.this,"Please select Item",Toast.LENGTH_SHORT).show();
                    // The snackbar is attached to the view that started cart(), which this
                    // anonymous listener can use because the parameter is never reassigned.
                    Snackbar snackbar = Snackbar.make(v, "Please select Item", Snackbar.LENGTH_SHORT);
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(Color.WHITE);
                    // Looks up the snackbar's own text view by the support design library id so
                    // the message can be drawn in red on a white background.
                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                }
                else {
                    // Only the database rows carry the selection onward; nothing is put into the
                    // Intent.
                    Intent intent = new Intent(VerStartersActivity.this, CartActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, and onDestroy then closes
                    // the database helper.
                    finish();
                }
            }
        });
        // Cancel only dismisses the dialog and leaves the ticks, totals and rows as they are.
        // Because setCancelable is true, the back key or a tap outside also dismisses it.
        ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // The dialog is built and shown on every call, so repeated taps on the cart button stack
        // up new dialogs.
        AlertDialog ad_bu = ad.create();
        ad_bu.show();
    }
    /**
     * Same zero-total check and navigation as the cart dialog's positive button, but without
     * asking for confirmation first.
     */
    public void order(View v)
    {
        // A zero total means nothing is ticked, so the user is warned twice, by a toast and a red
        // snackbar, and stays on this screen.
        if(temp==0)
        {
            Toast.makeText(VerStartersActivity.this,"Please select Item",Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(v, "Please select Item", Snackbar.LENGTH_SHORT);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(Color.WHITE);
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
        else {
            // Opens the cart with a plain Intent; the ticked items travel only through the
            // MenuItem rows inserted by the listeners.
            Intent intent = new Intent(VerStartersActivity.this, CartActivity.class);
            startActivity(intent);
            // finish() after startActivity means pressing back from the cart does not return here.
            // A new visit starts with count and temp at zero.
            finish();
        }
    }

    /**
     * Releases the database helper that onCreate opened. This is reached after finish() on
     * navigation or when the system destroys the screen.
     */
    @Override
    protected void onDestroy() {
        // Closing md here ends the database use that the listeners shared through sd and md. It
        // runs before the superclass teardown.
        md.close();
        super.onDestroy();
    }
}
