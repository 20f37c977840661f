/*
 * Lets the user pick family-pack biryanis by checkbox, keeping a live item count and rupee total
 * on screen. Ticking a box adds its price and inserts a MenuItem row through the shared writable
 * database, and clearing it subtracts the price and asks MyDataBase.deleteItem to remove the
 * matching row. The cart dialog and `order` both read the shared total: they block navigation
 * while it is zero, and otherwise open CartActivity and finish this screen. The database helper is
 * opened in onCreate and closed in onDestroy.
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

public class FamilyPack extends AppCompatActivity {
    CheckBox cb1, cb2, cb3, cb4;
    TextView tq, ta;
    /**
     * count is the number of ticked boxes and temp is the summed price. Both are zero for each new
     * instance and are changed only by the listeners below.
     */
    int count = 0, temp = 0;
    /**
     * These hold the price of each box. The second box's listener sets its price only when the box
     * is ticked.
     */
    int value1, value2, value3, value4;
    MyDataBase md;
    SQLiteDatabase sd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_pack);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cb1 = findViewById(R.id.chickenbiryanifp_cb1);
        cb2 = findViewById(R.id.splchickenbiryanifp_cb2);
        cb3 = findViewById(R.id.muttonbiryanifp_cb3);
        cb4 = findViewById(R.id.vegbiryanifp_cb4);
        tq = findViewById(R.id.tv_quantity_empty);
        ta = findViewById(R.id.tv_amount_empty);
        md = new MyDataBase(this);
        // One writable handle serves every insert for the life of the activity. Removals go
        // through the helper instead.
        sd = md.getWritableDatabase();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs on every change of the box, from the user or from code.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For example, ticking this box (550) and the third (700) gives count 2 and temp
                // 1250, shown as "1250 ₹". Clearing the third brings them back to 1 and 550.
                if (cb1.isChecked()) {
                    count++;
                    value1 = 550;
                    temp += value1;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                    // The row is keyed by the box's label and price, and the removal below passes
                    // the same two values. The quantity is stored as the text "1".
                    String name1 = cb1.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", name1);
                    cv.put("amount", value1);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value1 = 550;
                    temp -= value1;
                    // Which stored rows match this label and price is decided by deleteItem.
                    md.deleteItem(cb1.getText().toString(), value1);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");
                }

            }
        });


        // Same pattern as the first box, with a price of 580.
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb2.isChecked()) {
                    count++;
                    value2 = 580;
                    temp += value2;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                    String name1 = cb2.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", name1);
                    cv.put("amount", value2);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);


                } else {

                    // value2 is not reassigned here, so this branch subtracts and removes whatever
                    // value2 holds. That is 580 once the box has been ticked on this screen.
                    count--;
                    temp -= value2;
                    md.deleteItem(cb2.getText().toString(), value2);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                }
            }
        });

        // Same pattern, with a price of 700.
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb3.isChecked()) {
                    count++;
                    value3 = 700;
                    temp += value3;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                    String name1 = cb3.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", name1);
                    cv.put("amount", value3);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);


                } else {
                    count--;
                    value3 = 700;
                    temp -= value3;
                    md.deleteItem(cb3.getText().toString(), value3);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                }
            }
        });
        // Same pattern, with a price of 500, so all four boxes ticked give a total of 2330.
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb4.isChecked()) {
                    count++;
                    value4 = 500;
                    temp += value4;
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                    String name1 = cb4.getText().toString();
                    ContentValues cv = new ContentValues();
                    cv.put("item", name1);
                    cv.put("amount", value4);
                    cv.put("quantity", "1");
                    sd.insert("MenuItem", null, cv);
                    Log.e("Menu Item", "" + cv);

                } else {
                    count--;
                    value4 = 500;
                    temp -= value4;
                    md.deleteItem(cb4.getText().toString(), value4);
                    String total = String.valueOf(temp);
                    tq.setText("" + count);
                    ta.setText(total + " \u20B9");

                }
            }
        });

    }

    /**
     * The total is checked only when "Go To Cart" is pressed. Cancel, Back or a touch outside
     * closes the dialog and leaves the selections as they are.
     */
    public void cart(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your Item success Fully Added Into cart");
        builder.setCancelable(true);
        builder.setTitle("Add Item into Cart");
        builder.setIcon(R.drawable.right);
        builder.setPositiveButton("Go To Cart", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (temp == 0) {
                    Toast.makeText(FamilyPack.this, "Please select Item", Toast.LENGTH_SHORT).show();
                    // The clicked view anchors the snackbar, which is shown with a white
                    // background and red text next to the toast.
                    Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);

                    View snackView = snackbar.getView();

                    snackView.setBackgroundColor(Color.WHITE);

                    TextView tv = snackView.findViewById(R.id.snackbar_text);

                    tv.setTextColor(Color.RED);

                    snackbar.show();
                } else {
                    // Finishing keeps Back in the cart from returning here. Stored rows persist
                    // even though a new instance restarts the count at zero.
                    startActivity(new Intent(FamilyPack.this, CartActivity.class));
                    finish();
                }
            }
        });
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
     * Runs the same zero-total check as the dialog button, without a confirmation dialog.
     */
    public void order(View view) {
        if (temp == 0) {
            Toast.makeText(this, "Please select Item", Toast.LENGTH_SHORT).show();
            Snackbar snackbar = Snackbar.make(view, "Please select Item", Snackbar.LENGTH_SHORT);

            View snackView = snackbar.getView();

            snackView.setBackgroundColor(Color.WHITE);

            TextView tv = snackView.findViewById(R.id.snackbar_text);

            tv.setTextColor(Color.RED);

            snackbar.show();
        } else {
            startActivity(new Intent(FamilyPack.this, CartActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the helper also ends sd. It is closed before super.onDestroy.
        md.close();
        super.onDestroy();
    }
}
