/*
 * Lists the order keys stored under one customer node, named by the "contact_id" extra. A value
 * listener on refFire/refFireChild/contactId stays attached until onDestroy. On each change it
 * rebuilds idd from the child keys and sets a new AdminCutomerDetailsAdapter. That adapter
 * receives idd, notesList, the recycler and contactId. A progress dialog is shown until the first
 * callback arrives.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class AdminCustomerDetails extends AppCompatActivity {


    RecyclerView recyclerView_admin_details;
    AdminCutomerDetailsAdapter adminCutomerDetailsAdapter;
    OrderDataBean myDataHandler;
    private List<OrderDataBean> notesList;
    /**
     * Child keys of the customer node, kept in the order the snapshot returns them; each change
     * refills this list in place.
     */
    public List<String> idd;
    ProgressDialog pd;
    DatabaseReference databseReference;
    /**
     * Held so that onDestroy can detach exactly this listener.
     */
    ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_customer_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        recyclerView_admin_details=findViewById(R.id.admin_user_details);

        idd=new ArrayList<>();
        pd=new ProgressDialog(this);
        pd.setTitle("Please Wait...");
        pd.show();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Expects the starting intent to carry a "contact_id" string extra naming the customer
        // node.
        final String contactId = bundle.getString("contact_id");
        recyclerView_admin_details.setHasFixedSize(true);
        recyclerView_admin_details.setLayoutManager(new LinearLayoutManager(this));
        databseReference = FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild).child(contactId);
        // Stays attached until onDestroy and runs again on every change. idd is filled anew, and a
        // new adapter is set each time.
        listener = databseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops repeated callbacks from piling up keys. Without it, 2
                // orders followed by a change to 3 orders would leave 5 keys.
                idd.clear();
                for(DataSnapshot dataSnapshot1:dataSnapshot.getChildren())
                {
                String id=dataSnapshot1.getKey();
                idd.add(id);
                    // Runs only when the node has children; the dismiss after the loop covers an
                    // empty node.
                    pd.dismiss();
                }

                // A new adapter is created on every change, but it reuses the same idd list
                // object.
                adminCutomerDetailsAdapter=new AdminCutomerDetailsAdapter(AdminCustomerDetails.this,notesList,idd,recyclerView_admin_details,contactId);
                recyclerView_admin_details.setAdapter(adminCutomerDetailsAdapter);
                adminCutomerDetailsAdapter.notifyDataSetChanged();

                pd.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                pd.dismiss();
                Toast.makeText(AdminCustomerDetails.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaches before destruction; otherwise the listener would keep running and touching this
        // activity's views and dialog after it is gone.
        databseReference.removeEventListener(listener);
        super.onDestroy();
    }


}
