/*
 * Reads the cart rows once on create, sums their amounts into total and shows them through
 * User_final_List. For a signed-in customer it also fetches the record at
 * PunjabiDhabaCustomer/<contact> once and copies name, address and email into fields. placeOrder
 * passes these fields, the parsed contact and the total to OrderActivity as extras k6 to k10.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

/**
 * Lists the cart rows and their total, and goes on to OrderActivity with the signed-in customer's
 * details (empty for a guest).
 */
public class CartActivity extends AppCompatActivity {
    RecyclerView rv;
    TextView tv_total;
    double total;
    String name = "", address = "", email = "";
    long contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv = findViewById(R.id.cart_list);
        tv_total = findViewById(R.id.cart_total);

        MyDataBase cart = new MyDataBase(this);
        // An empty filter becomes the LIKE pattern "%%", so peopleList returns the cart rows in id
        // order. The helper is closed right after, since only this one read is made.
        List<Pojo> cartItems = cart.peopleList("");
        cart.close();
        for (Pojo p : cartItems) {
            // total starts at 0 for each new activity instance, so it holds only this read's sum;
            // for example, rows of 120.0 and 80.5 give "Total : 200.5 ₹".
            total += p.getAmount();
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new User_final_List(this, cartItems));
        tv_total.setText("Total : " + total + " ₹");

        SessionManager session = new SessionManager(this);
        if (session.isLoggedIn()) {
            // The session's "name" key stores the contact, which is also the customer's database
            // key and is later parsed into the long contact.
            final String con = session.getUserDetails().get("name");
            FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(con)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                MyDataBean m = dataSnapshot.getValue(MyDataBean.class);
                                name = m.getName();
                                address = m.getAddress();
                                email = m.getEmail();
                                contact = Long.parseLong(con);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
        }
    }

    /**
     * If nobody is signed in, or the read has not returned yet, the extras carry the initial ""
     * values and contact 0.
     */
    public void placeOrder(View view) {
        Intent i = new Intent(this, OrderActivity.class);
        i.putExtra("k6", name);
        i.putExtra("k7", contact);
        i.putExtra("k8", address);
        i.putExtra("k9", email);
        i.putExtra("k10", total);
        startActivity(i);
    }
}
