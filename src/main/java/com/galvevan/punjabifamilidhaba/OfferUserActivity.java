/*
 * Shows a list of offer image records read live from the Firebase Realtime Database node named in
 * Database_Path. The listener registered in onCreate fires on every change under that node. Each
 * time, it refills the shared list from the snapshot's children and attaches a new
 * RecyclerViewAdapter built on that list. The progress dialog shown at start is dismissed on the
 * first result or on cancellation. onDestroy removes the same listener so no callback reaches the
 * activity after it is gone.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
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

public class OfferUserActivity extends AppCompatActivity {

    RecyclerView rv;
    ProgressDialog progressDialog;
    /**
     * The adapter is built on this same list object, and onDataChange clears and refills it in
     * place on each update.
     */
    List<ImageUploadInfo> list = new ArrayList<>();

    DatabaseReference databaseReference;
    ValueEventListener listener;

    String Database_Path = "Punjabi_Image_Uploads_Database";
    RecyclerView.Adapter adapter;

    public static String refFire;
    String Storage_Path = "Punjabi_Offer_All_Image_Uploads/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_user);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rv=findViewById(R.id.recycle_offer);
        rv.setHasFixedSize(true);
        // LOCKED pins the screen at whatever rotation it has now, which is portrait once the
        // request above has taken effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // The layout is reversed, so position 0 is drawn at the bottom and the last child in the
        // snapshot shows at the top.
        rv.setLayoutManager(new LinearLayoutManager(OfferUserActivity.this, LinearLayoutManager.VERTICAL, true));

        progressDialog = new ProgressDialog(OfferUserActivity.this);
        progressDialog.setMessage("Loading Your Offer..");
        progressDialog.show();

        databaseReference = FirebaseDatabase.getInstance().getReference(Database_Path);

        // The returned listener is kept so that onDestroy can unregister exactly this instance.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This callback runs again on every change under the node, so without clearing,
                // each update would append duplicates of every record.
                list.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    ImageUploadInfo user = postSnapshot.getValue(ImageUploadInfo.class);
                    list.add(user);
                }
                // A new adapter is attached on every update instead of notifying the old one, so
                // the list view rebinds from scratch each time.
                adapter = new RecyclerViewAdapter(OfferUserActivity.this, list, rv);
                rv.setAdapter(adapter);
               progressDialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressDialog.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops later database changes from touching views of a destroyed
        // activity.
        databaseReference.removeEventListener(listener);
        super.onDestroy();
    }
}
