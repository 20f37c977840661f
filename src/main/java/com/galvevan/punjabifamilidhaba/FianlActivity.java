/*
 * Shows the order confirmation screen: it reads the cart rows from MyDataBase, builds a text
 * summary of them, and fills in the customer details and total passed in by the launching Intent.
 * Both button handlers empty the cart table, finish this screen and then open the next one. The
 * database helper opened in onCreate is kept in a field so those handlers and onDestroy can use
 * it.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Marked as needing API level 21 (Lollipop) or newer, so lint flags code that starts it on older
 * levels.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FianlActivity extends AppCompatActivity {
    User_final_List user_final_list;
    MyDataBase myDataBase;

    RecyclerView lv;
    double amount;
    List<Pojo> cartItems;
    String name1, contact, address1, email1;
    TextView tv, tv2, tv3, tv4, tv5, tv6, tv7;
    OrderActivity orderActivity = new OrderActivity();
    double total = orderActivity.subfinal;
    String filter = "";

    String item = "";
    String qun = "";

    String time = "";

    private RecyclerView.LayoutManager mLayoutManager;

    String subfinal, itemss;
    double totalamount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fianl);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tv = findViewById(R.id.t);
        tv2 = findViewById(R.id.t1);
        tv3 = findViewById(R.id.t2);
        tv4 = findViewById(R.id.t3);
        tv5 = findViewById(R.id.t4);
        tv6 = findViewById(R.id.t5);
        TextView totalOderItems = findViewById(R.id.total_orderItem);

        lv = findViewById(R.id.final_listView);
        myDataBase = new MyDataBase(FianlActivity.this);
        // Loads the current cart rows through peopleList with the filter field, which is never
        // changed in this class.
        cartItems = myDataBase.peopleList(filter);

        StringBuffer buffer = new StringBuffer();

        // Each row adds its amount to the amount field and appends a block to the summary; for
        // example, quantity "1" at 260.0 gives a block whose second line reads "Quantity : 1", a
        // tab pair, then "Price : 260.0".
        for (Pojo pojoClass : cartItems) {
            double amount1 = pojoClass.getAmount();
            amount += amount1;

            String qantity = pojoClass.getQuantity();
            String item = pojoClass.getItem();
            buffer.append(item.trim());
            buffer.append("\nQuantity : " + qantity.trim());
            buffer.append("\t\tPrice : " + amount1 + "\n\n");
        }

        totalOderItems.setText(buffer.toString());
        totalOderItems.setTextSize(16);
        totalOderItems.getIncludeFontPadding();
        totalOderItems.setTextColor(Color.MAGENTA);
        // The launching Intent must carry extras, since getExtras is read here without a null
        // check; a missing key gives a null string that shows as "null" in the text below.
        Bundle extras = getIntent().getExtras();
        name1 = extras.getString("name");
        contact = extras.getString("contact");
        address1 = extras.getString("address");
        email1 = extras.getString("email");
        subfinal = extras.getString("totalamount");
        itemss = extras.getString("itemsss");

        tv5.setText("Name : " + name1 + "\n\n" +
                "Contact : " + contact + "\n\n" +
                "Address : " + address1 + "\n\n" +
                "Email : " + email1);
        tv5.setTextSize(16);
        tv6.setText("Total Amount : " + subfinal + " ₹");
        // This replaces the table-built summary set earlier with the itemsss extra plus a newline.
        totalOderItems.setText(itemss + "\n");

    }


    public void goToNew(View v) {
        // The cart is cleared before moving on so the next screen starts empty, and finish keeps
        // Back from returning to this confirmation.
        myDataBase.deleteAll();
        finish();
        Intent i = new Intent(FianlActivity.this, UserPhaseActiviy.class);
        i.putExtra("k1", "");
        startActivity(i);
    }

    public void gotoStatus(View view) {
        myDataBase.deleteAll();
        finish();
        Intent i = new Intent(FianlActivity.this, OrderStatusActivity.class);
        i.putExtra("k1", "");
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that onCreate opened, before the framework teardown in super.
        myDataBase.close();
        super.onDestroy();
    }
}
