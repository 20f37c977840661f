/*
 * An activity for choosing fried-rice and noodle dishes with checkboxes. It shows a running item
 * count and a rupee total, and records each choice in a "MenuItem" SQLite table. onCreate binds
 * eleven checkboxes and two labels, opens a writable database through MyDataBase, and then gives
 * each box its own listener. Checking a box adds its fixed price to temp and inserts a row with
 * the box label, the price and quantity "1". Unchecking subtracts the price and passes the same
 * label and price to md.deleteItem. cart and order only read temp, using zero to mean nothing is
 * selected, before they open CartActivity.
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

public class FriedRiceAndNoodles extends AppCompatActivity {
    /**
     * Checkbox fields numbered in the same order as the layout ids bound in onCreate. Each box has
     * its own listener and price.
     */
    CheckBox cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, cb11;
    /**
     * valueN holds the price of box N. It is zero until that box is first toggled, because each
     * listener assigns the price itself just before adding or subtracting it.
     */
    int value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11;
    /**
     * Number of boxes currently checked. Every check adds one and every uncheck takes one away, so
     * it stays at zero or above as long as toggles come in pairs.
     */
    int count = 0;
    /**
     * Running total in rupees of all checked boxes. For example, checking cb1 (200) and cb8 (340)
     * gives 540, and unchecking cb1 then leaves 340. cart and order treat 0 as an empty selection.
     */
    int temp = 0;
    TextView tq;
    TextView ta;
    /**
     * Writable handle used by every listener's insert. It is obtained once in onCreate.
     */
    SQLiteDatabase sd;
    /**
     * Helper that opens sd, handles the per-item deletes, and is closed in onDestroy.
     */
    MyDataBase md;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friedrice_and_noodles);
        // The portrait request further down replaces this lock, so the screen ends up in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        cb1 = findViewById(R.id.vegfriedrice_cb1);
        cb2 = findViewById(R.id.vegschezwanfriedrice_cb2);
        cb3 = findViewById(R.id.chickenschezwanfriedrice_cb3);
        cb4 = findViewById(R.id.eggfriedrice_cb4);
        cb5 = findViewById(R.id.chickenfriedrice_cb5);
        cb6 = findViewById(R.id.muttonfriedrice_cb6);
        cb7 = findViewById(R.id.prawnsfriedrice_cb7);
        cb8 = findViewById(R.id.mixedfriedrice_cb8);
        cb9 = findViewById(R.id.vegsoftnoodles_cb9);
        cb10 = findViewById(R.id.eggnoodles_cb10);
        cb11 = findViewById(R.id.chickensoftnoodles_cb11);
        // tq shows the checked count and ta shows the total followed by the rupee sign.
        tq = findViewById(R.id.tv_quantity_empty);
        ta = findViewById(R.id.tv_amount_empty);
        md = new MyDataBase(this);
        // The database is opened before any listener is attached. A toggle therefore always finds
        // sd ready.
        sd = md.getWritableDatabase();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each listener reads the box's own isChecked() instead of the isChecked argument. Both
        // give the new state, so the branch matches the change that fired it.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb1.isChecked()) {
                    count++;
                    // The price is assigned inside the branch, so value1 is valid only after the
                    // first toggle.
                    value1 = 200;
                    temp = temp + value1;
                    String c = String.valueOf(temp);
                    tq.setText("" + count);
                    // With only this box checked, the label reads "200 ₹".
                    ta.setText(c + " ₹");
                    // The row stores the visible checkbox text as the item name. Changing the
                    // label text therefore changes what the insert writes and what deleteItem is
                    // asked to remove.
                    String  item=cb1.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value1);
                    // Quantity is stored as the string "1", because a box stands for exactly one
                    // portion. Each new check inserts another row instead of updating an earlier
                    // one.
                    cv.put("quantity", "1");
                    sd.insert("MenuItem",null,cv);
                    // Logs the inserted values at error priority under the "Menu Item" tag.
                    Log.e("Menu Item", ""+cv);
                } else {
                    // The unchecked branch updates count, temp and the two labels, and deletes
                    // the row the check wrote.
                    count--;
                    value1 = 200;
                    temp = temp - value1;
                    // The delete gets the same label and price that the insert used, keeping the
                    // pair matched on both values.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String c = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(c + " ₹");
                }
            }
        });
        // Same pattern with a price of 210. Checking this box together with cb1 shows a count of 2
        // and "410 ₹".
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    value2 = 210;
                    temp = temp + value2;
                    String d = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(d + " ₹");
                    String  item=cb2.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value2);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value2 = 210;
                    temp = temp - value2;
                    // Label and price mirror the insert above. A different price here would no
                    // longer pair with the stored row.
                    md.deleteItem(cb2.getText().toString(), value2);
                    String d = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(d + " ₹");
                }
            }
        });
        // Same pattern with a price of 240.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    value3 = 240;
                    temp = temp + value3;
                    String f = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(f + " ₹");
                    String  item=cb3.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value3);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value3 = 240;
                    temp = temp - value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String f = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(f + " ₹");
                }
            }
        });
        // Same pattern with a price of 200, equal to cb1. The label text is what tells the two
        // rows apart in the table.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 200;
                    temp = temp + value4;
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                    String  item=cb4.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value4);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);

                } else {
                    count--;
                    value4 = 200;
                    temp = temp - value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                }
            }
        });
        // Same pattern with a price of 260.
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb5.isChecked()) {
                    count++;
                    value5 = 260;
                    temp = temp + value5;
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                    String  item=cb5.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value5);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value5 = 260;
                    temp = temp - value5;
                    md.deleteItem(cb5.getText().toString(), value5);
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                }
            }
        });
        // Same pattern with a price of 300.
        cb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb6.isChecked()) {
                    count++;
                    value6 = 300;
                    temp = temp + value6;
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                    String  item=cb6.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value6);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value6 = 300;
                    temp = temp - value6;
                    md.deleteItem(cb6.getText().toString(), value6);
                    String a = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(a + " ₹");
                }
            }
        });
        // Same pattern with a price of 300, equal to cb6. The two rows differ only by their label.
        cb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb7.isChecked()) {
                    count++;
                    value7 = 300;
                    temp = temp + value7;
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");

                    String  item=cb7.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value7);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value7 = 300;
                    temp = temp - value7;
                    md.deleteItem(cb7.getText().toString(), value7);
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                }
            }
        });
        // Same pattern with a price of 340, the highest here. Checking all eleven boxes brings
        // temp to 2640.
        cb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb8.isChecked()) {
                    count++;
                    value8 = 340;
                    temp = temp + value8;
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                    String  item=cb8.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value8);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value8 = 340;
                    temp = temp - value8;
                    md.deleteItem(cb8.getText().toString(), value8);
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                }
            }
        });
        // Same pattern with a price of 180, the lowest here.
        cb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb9.isChecked()) {
                    count++;
                    value9 = 180;
                    temp = temp + value9;
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                    String  item=cb9.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value9);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value9 = 180;
                    temp = temp - value9;
                    md.deleteItem(cb9.getText().toString(), value9);
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                }
            }
        });
        // Same pattern with a price of 190.
        cb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb10.isChecked()) {
                    count++;
                    value10 = 190;
                    temp = temp + value10;
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                    String  item=cb10.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value10);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value10 = 190;
                    temp = temp - value10;
                    md.deleteItem(cb10.getText().toString(), value10);
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                }
            }
        });
        // Same pattern with a price of 220. This is the last listener, so once onCreate returns,
        // all eleven boxes update count, temp and the table.
        cb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb11.isChecked()) {
                    count++;
                    value11 = 220;
                    temp = temp + value11;
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                    String  item=cb11.getText().toString();
                    ContentValues cv=new ContentValues();
                    cv.put("item", item);
                    cv.put("amount", value11);
                    cv.put("quantity","1");
                    sd.insert("MenuItem",null,cv);
                    Log.e("Menu Item", ""+cv);
                } else {
                    count--;
                    value11 = 220;
                    temp = temp - value11;
                    md.deleteItem(cb11.getText().toString(), value11);
                    String b = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(b + " ₹");
                }
            }
        });
    }

    /**
     * Takes the clicked view and builds and shows a confirmation dialog on every call. Whether the
     * selection is empty is checked only when the positive button is pressed.
     */
    public void cart(View view) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("Your Item success Fully Added Into cart");
        // A cancelable dialog can also be dismissed with Back or an outside tap, which runs
        // neither button's code.
        ad.setCancelable(true);
        ad.setIcon(R.drawable.right);
        ad.setTitle("Add Item into Cart");
        ad.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A temp of 0 stands for no checked boxes. The activity then stays open and the
                // user is warned twice, once by a toast and once by a snackbar.
                if (temp == 0) {
                    Toast.makeText(FriedRiceAndNoodles.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    // The snackbar is anchored to the view passed into cart. The anonymous
                    // listener captures that parameter, so it must stay effectively final.
                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.WHITE);
                    // Looks up the snackbar's text view by the design support library id, so the
                    // message can be drawn in red on the white background.
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(Color.RED);
                    snackbar.show();
                } else {
                    // Opens the cart with no extras. Anything the cart shows has to come from what
                    // the listeners wrote to the table.
                    Intent intent1 = new Intent(FriedRiceAndNoodles.this, CartActivity.class);
                    startActivity(intent1);
                    // Finishing removes this screen from the back stack, so Back from the cart
                    // does not return here. It also leads to onDestroy, which closes md.
                    finish();
                }
            }
        });
        ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only dismisses the dialog. Selections, totals and stored rows stay as
                // they are.
                dialog.cancel();
            }
        });
        AlertDialog a = ad.create();
        a.show();

    }

    /**
     * Does the same empty-selection check as the cart dialog's positive button, but acts at once
     * without asking for confirmation.
     */
    public void order(View view) {
        if (temp == 0) {
            Toast.makeText(this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        } else {
            // When something is selected, it leaves for CartActivity and finishes, the same way
            // the dialog path does.
            Intent intent1 = new Intent(FriedRiceAndNoodles.this, CartActivity.class);
            startActivity(intent1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is closed while the activity is being destroyed, after which the handle
        // obtained from it in onCreate is not touched again.
        md.close();
        super.onDestroy();
    }
}
