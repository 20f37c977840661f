/*
 * Listens to refFire/refFireChild on OrderActivity and lists each child key in a ListView backed
 * by contacts. Each change clears and refills contacts, then notifies the ArrayAdapter, which
 * reads the same list object. Tapping a row starts AdminCustomerDetails with that contact as extra
 * "contact_id". The listener is removed in onDestroy.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts of the customers who have orders, the keys under refFire/refFireChild.
 */
public class ShowOrder extends AppCompatActivity {
    /**
     * Declared final because the ArrayAdapter holds this exact list; replacing the list instead of
     * clearing it would leave the adapter showing the old one.
     */
    final List<String> contacts = new ArrayList<>();
    DatabaseReference customers;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_order);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ListView lv = findViewById(R.id.show_order_list);
        // The adapter is created before any data arrives, so the list stays empty until the first
        // callback.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contacts);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ShowOrder.this, AdminCustomerDetails.class);
                // The contact is looked up at tap time from the current list, so it matches what
                // the row shows after the last notify.
                i.putExtra("contact_id", contacts.get(position));
                startActivity(i);
            }
        });
        customers = FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild);
        listener = customers.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        contacts.clear();
                        for (DataSnapshot customer : dataSnapshot.getChildren()) {
                            contacts.add(customer.getKey());
                        }
                        // Without this call the ListView does not pick up the changes made to
                        // contacts.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        customers.removeEventListener(listener);
        super.onDestroy();
    }
}
