/*
 * Listens to every change under Punjabi_Image_Uploads_Database, rebuilding list and keys from the
 * children and setting a new RecyclerViewDeleteAdapter on each update. The two lists stay
 * index-aligned, so position i pairs an offer with its database key. The listener is removed in
 * onDestroy so updates stop reaching a finished screen.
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
 * The admin's list of offers, each of which can be deleted.
 */
public class DeleteOffersActivity extends AppCompatActivity {
    RecyclerView rv;
    List<ImageUploadInfo> list = new ArrayList<>();
    List<String> keys = new ArrayList<>();
    DatabaseReference offers;
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_offers);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv = findViewById(R.id.delete_offer_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        offers = FirebaseDatabase.getInstance().getReference("Punjabi_Image_Uploads_Database");
        listener = offers.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Both lists are cleared before refilling because each callback delivers
                        // the whole subtree, not only the changed child.
                        list.clear();
                        keys.clear();
                        for (DataSnapshot offer : dataSnapshot.getChildren()) {
                            list.add(offer.getValue(ImageUploadInfo.class));
                            keys.add(offer.getKey());
                        }
                        rv.setAdapter(new RecyclerViewDeleteAdapter(DeleteOffersActivity.this, list, keys, rv));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // offers and listener are both assigned in onCreate, which has no early return, so they
        // are set by the time onDestroy runs.
        offers.removeEventListener(listener);
        super.onDestroy();
    }
}
