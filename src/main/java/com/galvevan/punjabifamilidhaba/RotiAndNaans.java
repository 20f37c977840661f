/*
 * Lists ten priced checkboxes, keeps a running count and rupee total of the checked ones, and
 * mirrors each selection into the MenuItem table. onCreate binds the views, opens one writable
 * database through MyDataBase and gives each box its own listener. Every listener changes the
 * shared count and temp fields, refreshes the two TextViews, and then inserts a row or asks
 * MyDataBase to delete one. cart and order both refuse to leave while temp is zero; otherwise they
 * start CartActivity and finish this screen, and onDestroy closes the helper.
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

public class RotiAndNaans extends AppCompatActivity {

    /**
     * One checkbox per menu entry, paired by number with the value fields; box N always uses
     * valueN as its price.
     */
    CheckBox cb1,cb2,cb3,cb4,cb5,cb6,cb7,cb8,cb9,cb10;
    /**
     * count is the number of boxes currently checked and temp is their summed price in rupees;
     * both start at 0 and are changed only by the listeners. For example, checking cb1 (15) and
     * cb5 (25) gives count 2 and temp 40, and unchecking cb1 then leaves count 1 and temp 25.
     */
    int count=0,value1,value2,value3,value4,value5,value6,
            value7,value8,value9,value10,temp=0;
    /**
     * tq shows count and ta shows temp followed by the rupee sign; every listener rewrites both
     * after changing the fields.
     */
    TextView tq,ta;

    /**
     * md is the helper, and sd is the single writable handle that all ten listeners share for
     * inserts; it stays open until onDestroy closes md.
     */
    MyDataBase md;
    SQLiteDatabase sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roti_and_naans);
        // The portrait request below replaces this one, since the later call to
        // setRequestedOrientation takes effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        cb1=findViewById(R.id.tandooriroti_cb1);
        cb2=findViewById(R.id.pulka_cb2);
        cb3=findViewById(R.id.rumalroti_cb3);
        cb4=findViewById(R.id.plainnaan_cb4);
        cb5=findViewById(R.id.butternaan_cb5);
        cb6=findViewById(R.id.aloonaan_cb6);
        cb7=findViewById(R.id.paneerparatha_cb7);
        cb8=findViewById(R.id.gobiparatha_cb8);
        cb9=findViewById(R.id.garlicnaan_cb9);
        cb10=findViewById(R.id.lachhaparatha_cb10);

        tq=findViewById(R.id.tv_quantity_empty);
        ta=findViewById(R.id.tv_amount_empty);

        // With the screen held in portrait, rotating the device does not recreate the activity,
        // which would otherwise start count and temp again at 0.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        md=new MyDataBase(this);
        // The handle is opened before any listener is attached, so sd is never null when a box
        // changes state.
        sd=md.getWritableDatabase();

        // Each checkbox adds its price to the running total and stores the item; unchecking subtracts it and deletes the item
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A CompoundButton listener runs only when the checked state actually changes, so
                // adds and subtracts stay paired. Reading cb1.isChecked() here gives the same
                // answer as the isChecked argument.
                if (cb1.isChecked()) {
                    count++;

                    // The price is written into the field on every call, so the field's earlier
                    // value never matters; the subtract branch sets it again for the same reason.
                    value1 = 15;
                    temp += value1;
                    // The screen totals are updated before the row is written, so the display
                    // changes even if the insert does not go through.
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb1.getText().toString();
                    // Every row records a quantity of "1"; the row stands for one unit.
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    cv.put("quantity", quantity);
                    // Rows are added here and deleted again when the box is unchecked.
                    sd.insert("MenuItem", null, cv);
                    // Logs the ContentValues at error level, showing the item, amount and quantity
                    // that were just inserted.
                    Log.e("Menu Item", "" + cv);
                }

                else {
                    // count and temp drop by exactly what the check added, so a box checked and
                    // then unchecked leaves both where they started.
                    count--;
                    value1 = 15;
                    temp -= value1;
                    // The label and price given here are the same values the insert stored, so the
                    // helper gets both to find the row to remove.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });


        // The nine listeners that follow repeat the cb1 pattern and differ only in the box and its
        // price.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For example, with cb1 already checked (temp 15), checking this box makes temp 30
                // and count 2, and the amount shown becomes "30 ₹".
                if (cb2.isChecked()) {
                    count++;

                    value2 = 15;
                    temp += value2;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb2.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value2);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value2 = 15;
                    temp -= value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                }

            }

        });


        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;

                    // Prices run 15, 15, 20, 20, 25, 40, 50, 45, 50 and 30 for boxes 1 to 10, so
                    // checking all of them makes count 10 and temp 310.
                    value3 = 20;
                    temp += value3;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb3.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value3);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value3 = 20;
                    temp -= value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });


        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;

                    value4 = 20;
                    temp += value4;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb4.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value4);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value4 = 20;
                    temp -= value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;

                    value5 = 25;
                    temp += value5;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb5.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value5);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value5 = 25;
                    temp -= value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb6.isChecked()) {
                    count++;
                    // The listeners do not reset the total themselves, so temp reflects only the
                    // box changes made since this activity was created.
                    value6 = 40;
                    temp += value6;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb6.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value6);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value6 = 40;
                    temp -= value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb7.isChecked()) {
                    count++;

                    value7 = 50;
                    temp += value7;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb7.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value7);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value7 = 50;
                    temp -= value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb8.isChecked()) {
                    count++;

                    value8 = 45;
                    temp += value8;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb8.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value8);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value8 = 45;
                    temp -= value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb9.isChecked()) {
                    count++;

                    value9 = 50;
                    temp += value9;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb9.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value9);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value9 = 50;
                    temp -= value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });

        // The last box follows the same steps, so after this listener is attached every box in the
        // layout updates the totals and the table.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb10.isChecked()) {
                    count++;

                    value10 = 30;
                    temp += value10;
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");

                    String  item =cb10.getText().toString();
                    String quantity="1";

                    ContentValues cv = new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value10);
                    cv.put("quantity", quantity);
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                }
                else {
                    count--;
                    value10 = 30;
                    temp -= value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String temp1 = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(temp1+" ₹");
                }

            }

        });



    }

    /**
     * Its public void signature with a single View parameter is the form that a layout's
     * android:onClick attribute requires. The view is later used as the Snackbar's anchor.
     */
    public void cart(View view){

            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("Your Item success Fully Added Into cart");
            // Being cancelable, the dialog also closes on back or an outside tap, and then neither
            // button's code runs.
            builder.setCancelable(true);
            builder.setTitle("Add Item into Cart");
            builder.setIcon(R.drawable.right);
            // AlertDialog dismisses itself when a button is pressed, so the toast and snackbar
            // below appear after the dialog has closed.
            builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The gate is the running total, not the table contents, so rows left in the
                    // cart from earlier visits do not let the user through while nothing is checked.
                    if (temp == 0) {
                        Toast.makeText(RotiAndNaans.this, "Please select Item", Toast.LENGTH_SHORT).show();
                        // The snackbar is anchored to the tapped view; Snackbar.make walks up from
                        // that view to find a parent to show in.
                        Snackbar snackbar = Snackbar
                                .make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(Color.WHITE);
                        // This id comes from the support design library's snackbar layout; the
                        // TextView assignment needs that layout to keep a TextView under it.
                        TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(Color.RED);
                        snackbar.show();

                    } else {

                        Intent ig = new Intent(RotiAndNaans.this, CartActivity.class);
                        startActivity(ig);
                        // finish() removes this screen from the back stack, so pressing back in
                        // CartActivity does not return to a list whose totals would be reset.
                        // Finishing also leads to onDestroy, which closes the database.
                        finish();
                    }
                }
            });
            // cancel() closes the dialog without starting the cart, so the checked boxes and the
            // totals are left as they were.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }

    /**
     * Applies the same gate as the "Go To Cart" button but skips the confirmation dialog. A zero
     * total shows both a toast and a red-on-white snackbar; any other total opens CartActivity at
     * once.
     */
    public void order(View view){

        // Because every price is positive and unchecking subtracts exactly what checking added,
        // temp is zero only when no box is checked.
        if (temp == 0) {
            Toast.makeText(RotiAndNaans.this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar
                    .make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();

        } else {

            Intent ig = new Intent(RotiAndNaans.this, CartActivity.class);
            startActivity(ig);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is closed before the superclass runs its own teardown. sd was obtained from
        // md, so no listener may write after this point.
        md.close();
        super.onDestroy();
    }
}
