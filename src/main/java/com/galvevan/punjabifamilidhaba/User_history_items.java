/*
 * Shows the lines of one order item from Firebase and keeps them current while the screen is open.
 * onCreate takes the contact, order id and item key from the intent extras and builds the path
 * refFire/refFireChild/contact/id/Item/item_id. It attaches a persistent listener; every callback
 * rebuilds the lists and makes a fresh User_history_items_Adapter. The progress dialog shown
 * before attaching is dismissed in both the data and the error callback, and onDestroy removes the
 * listener.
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

public class User_history_items extends AppCompatActivity {
   String contact,id,idss;
   ProgressDialog pd;
   Pojo pojo;
   RecyclerView recyclerView;
   List<Pojo> list;
   List<String> items_id;
    User_history_items_Adapter userHistoryAdapter;
    DatabaseReference itemsReference;
    ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_history_items);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        recyclerView = findViewById(R.id.user_history_items_rv);
        list = new ArrayList<>();
        items_id =  new ArrayList<>();
        pojo = new Pojo();

        pd = new ProgressDialog(this);
        pd.setTitle("Please Wait...");
        // The three extras are required: getExtras returns null when the intent carries none, and
        // the getString calls would then throw.
        Bundle bundle = getIntent().getExtras();
        contact = bundle.getString("contact");
        id= bundle.getString("ids");
        idss = bundle.getString("item_id");
        pd.show();
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsReference = FirebaseDatabase.getInstance().getReference(OrderActivity.refFire)
                .child(OrderActivity.refFireChild).child(contact)
                .child(id).child("Item").child(idss);
        // Unlike the single read in UserHistoryAdapter, this listener fires again on each later
        // change under the path until onDestroy removes it.
        listener = itemsReference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child becomes one row. getValue maps the child's fields onto Pojo
                        // by name. The lists are filled anew on every callback.
                        list.clear();
                        items_id.clear();
                        for(DataSnapshot dataSnapshot1:dataSnapshot.getChildren()){
                            String key = dataSnapshot1.getKey();

                            items_id.add(key);
                            pojo = dataSnapshot1.getValue(Pojo.class);
                            list.add(pojo);

                        }
                        // A new adapter is built on each callback over the same two lists, so the
                        // screen always shows the latest snapshot.
                        userHistoryAdapter=new User_history_items_Adapter(User_history_items.this,list,items_id,recyclerView);
                        recyclerView.setAdapter(userHistoryAdapter);
                        userHistoryAdapter.notifyDataSetChanged();
                        pd.dismiss();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        pd.dismiss();
                        Toast.makeText(User_history_items.this, "Server Error", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaching the kept listener stops callbacks from touching this activity's views after it
        // is destroyed.
        itemsReference.removeEventListener(listener);
        super.onDestroy();
    }

}
