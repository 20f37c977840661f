/*
 * Shows the detail entries of one order. The order is named by the "ids" and "contact" intent
 * extras. It reads refFire/refFireChild/contact/id/Details once and turns each child into an
 * OrderDataBean. Each child's key is added to a second list at the same index. Both lists, the
 * recycler and the two path parts are passed to AdminCostumerDetailsAdapter, which builds its own
 * database paths from them. A progress dialog covers the screen from creation until the read
 * succeeds or fails.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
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

public class AdminCostumerDetails extends AppCompatActivity {


    RecyclerView recyclerView_admin_details;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    AdminCostumerDetailsAdapter adminCostumerDetailsAdapter;
    /**
     * Reassigned for each child during the read; the object created here is replaced before it is
     * used.
     */
    OrderDataBean myDataHandler;
    /**
     * Parallel to idd: index n holds the bean whose key is idd[n]. The adapter removes from both
     * lists together, so they must stay the same length.
     */
    private List<OrderDataBean> notesList;
    public List<String> idd;
    ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_costumer_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

       recyclerView_admin_details=findViewById(R.id.rv_details);
                notesList=new ArrayList<>();
                idd=new ArrayList<>();
                pd=new ProgressDialog(this);
                myDataHandler=new OrderDataBean();
                pd.setTitle("Please Wait...");
                // Shown before the read starts; both listener callbacks dismiss it.
                pd.show();

            // Expects the starting intent to carry "ids" (the order key) and "contact" (the
            // customer node) as string extras.
            Bundle bundle = getIntent().getExtras();
            final String id = bundle.getString("ids");
            final String contact= bundle.getString("contact");

            recyclerView_admin_details.setHasFixedSize(true);
            recyclerView_admin_details.setLayoutManager(new LinearLayoutManager(this));
            // With contact "c" and id "o", this reads refFire/refFireChild/c/o/Details.
            databaseReference= FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild).child(contact).child(id).child("Details");
            // Read once, so a confirmed entry that the adapter removed does not come back when
            // the confirmation is written under the node.
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {


               // Key and value are appended at the same index in each pass, which keeps idd and
               // notesList aligned.
               for(DataSnapshot dataSnapshot1:dataSnapshot.getChildren())
               {
                   String id=dataSnapshot1.getKey();
                   myDataHandler=dataSnapshot1.getValue(OrderDataBean.class);
                   notesList.add(myDataHandler);
                   idd.add(id);
                   // Runs only when there is at least one child; the dismiss after the loop covers
                   // an empty Details node.
                   pd.dismiss();
               }
                // The adapter receives these same list objects, so its removals on confirm change
                // this activity's lists too.
                adminCostumerDetailsAdapter=new AdminCostumerDetailsAdapter(AdminCostumerDetails.this,notesList,idd,recyclerView_admin_details,contact,id);
                recyclerView_admin_details.setAdapter(adminCostumerDetailsAdapter);
                adminCostumerDetailsAdapter.notifyDataSetChanged();
                pd.dismiss();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On a failed read no adapter is set, so the list stays empty.
                    pd.dismiss();
                    Toast.makeText(AdminCostumerDetails.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            });
    }


}
