/*
 * Reads the signed-in contact from SessionManager and listens to refFire/refFireChild/<contact> on
 * OrderActivity. On every change it collects each child key into ids and hands them to
 * UserHistoryAdapter along with the contact. Without a stored contact the screen finishes before
 * attaching any listener, which is why onDestroy checks orders for null.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in customer's order ids, the keys under refFire/refFireChild/&lt;contact&gt;.
 */
public class History extends AppCompatActivity {
    RecyclerView rv;
    List<String> ids = new ArrayList<>();
    DatabaseReference orders;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv = findViewById(R.id.history_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        SessionManager session = new SessionManager(this);
        // checkLogin opens sign-in when the login flag is false but does not stop this activity,
        // so the null check below is what ends this screen.
        session.checkLogin();
        final String contact = session.getUserDetails().get("name");
        if (contact == null) {
            finish();
            return;
        }
        orders = FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild)
                .child(contact);
        listener = orders.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // ids is cleared first because each callback delivers the full set of the
                        // contact's orders.
                        ids.clear();
                        for (DataSnapshot order : dataSnapshot.getChildren()) {
                            ids.add(order.getKey());
                        }
                        // Only the ids and the contact are supplied here; null is passed in place
                        // of an order list.
                        rv.setAdapter(new UserHistoryAdapter(History.this, null, ids, rv, contact));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (orders != null) {
            orders.removeEventListener(listener);
        }
        super.onDestroy();
    }
}
