/*
 * Fills three fields from intent extras. save checks them in the order name, email, address and
 * stops at the first empty one. For valid input it reads the record at
 * PunjabiDhabaCustomer/<contact> once to get the stored pass. It then writes a new MyDataBean with
 * the edited fields and that pass over the whole node, shows a toast and finishes.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Edits the signed-in customer's name, e-mail and address; the password stays as stored.
 * Started by ProfileActivity with k1 contact, k2 email, k3 name and k4 address.
 */
public class Update extends AppCompatActivity {
    EditText et1, et2, et3;
    String contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        et1 = findViewById(R.id.update_name);
        et2 = findViewById(R.id.update_email);
        et3 = findViewById(R.id.update_address);
        Bundle b = getIntent().getExtras();
        // contact is kept only as the database key and cannot be edited on this screen.
        contact = b.getString("k1");
        et2.setText(b.getString("k2"));
        et1.setText(b.getString("k3"));
        et3.setText(b.getString("k4"));
    }

    public void save(View view) {
        final String name = et1.getText().toString().trim();
        final String email = et2.getText().toString().trim();
        final String address = et3.getText().toString().trim();
        // Only one error is shown per tap; for example, an empty name and an empty email mark just
        // et1.
        if (name.isEmpty()) {
            et1.setError("Empty");
            et1.requestFocus();
        } else if (email.isEmpty()) {
            et2.setError("Empty");
            et2.requestFocus();
        } else if (address.isEmpty()) {
            et3.setError("Empty");
            et3.requestFocus();
        } else {
            final DatabaseReference dr = FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(contact);
            // The read comes first because setValue replaces the whole node, so the stored pass
            // must be supplied again to keep it.
            dr.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String pass = dataSnapshot.getValue(MyDataBean.class).getPass();
                    dr.setValue(new MyDataBean(name, email, pass, address));
                    Toast.makeText(Update.this, "Profile Updated", Toast.LENGTH_SHORT).show();
                    // The toast and finish follow setValue without waiting for the write to
                    // complete.
                    finish();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }
}
