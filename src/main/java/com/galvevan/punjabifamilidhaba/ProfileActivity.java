/*
 * Shows the signed-in customer's profile. The contact comes from SessionManager and is used as the
 * key under PunjabiDhabaCustomer. show() keeps a live listener on that record, which fills the
 * views and caches the stored password. A missing record sends the user to SignInActivity. update
 * passes the cached fields to Update as extras k1 to k4. changePassword checks its dialog input
 * against the cached password and writes the new one after a single read confirms the record
 * exists.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ProfileActivity extends AppCompatActivity {

    TextView tv, tv2, tv3, tv4;

    /**
     * These start empty, so update sends empty strings if the record has not loaded yet.
     */
    String name = "", email = "",address="",contact="";
    SessionManager session;
    ProgressDialog pd;
    /**
     * The stored password, kept fresh by the live listener. It stays null until the first snapshot
     * arrives.
     */
    String oldpass;
    String password;
    DatabaseReference getContact;
    ValueEventListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        tv=findViewById(R.id.pro_email);
        tv2=findViewById(R.id.pro_name_user);
        tv3=findViewById(R.id.pro_contact);
        tv4=findViewById(R.id.pro_address);
        pd=new ProgressDialog(this);
        pd.setTitle("Please Wait");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = new SessionManager(ProfileActivity.this);
        // checkLogin runs before the session details are read.
        session.checkLogin();

        // The session entry stored under the key "name" is used as the contact, which is the
        // record key in the database.
        contact = session.getUserDetails().get("name");
        tv3.setText(contact);
        show();
    }
    private void show() {

        // A guest has no contact: "null" finds no record, so the else branch sends them to sign in.
        getContact = FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(String.valueOf(contact));

        // The listener stays registered, so it fires again after a password change. oldpass then
        // holds the new password, which the next change is checked against.
        listener = getContact.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                if (dataSnapshot.exists()) {
                    MyDataBean m = dataSnapshot.getValue(MyDataBean.class);
                    name = m.getName();
                    email = m.getEmail();
                    address = m.getAddress();
                    oldpass = m.getPass();

                    tv.setText(email);
                    tv2.setText(name);
                    tv4.setText(address);
                    pd.dismiss();

                } else {
                    tv.setText("dummy");
                    tv2.setText("dummy");
                    tv4.setText("dummy");
                    pd.dismiss();
                    startActivity(new Intent(ProfileActivity.this,SignInActivity.class));
                    finish();
                    Toast.makeText(ProfileActivity.this, "Please First Login",Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Sends the latest values cached from the listener. These are empty strings if no snapshot has
     * arrived yet.
     */
    public void update(View v) {
        Intent i = new Intent(ProfileActivity.this, Update.class);
        i.putExtra("k1", contact);
        i.putExtra("k2", email);
        i.putExtra("k3", name);
        i.putExtra("k4", address);
        startActivity(i);
    }

    public void changePassword(View v){
        AlertDialog.Builder ad = new AlertDialog.Builder(ProfileActivity.this);
        ad.setTitle("Change Password");
        View v1 = getLayoutInflater().inflate(R.layout.change_password, null);
        // The dialog cannot be cancelled, so it closes only through the Cancel button or after a
        // save attempt completes.
        ad.setCancelable(false);
        ad.setIcon(R.drawable.ic_vpn_key_black_24dp);
        ad.setView(v1);
        final EditText oldpassword = v1.findViewById(R.id.old_password);
        final EditText newpassword = v1.findViewById(R.id.new_password);
        final EditText conformpassword = v1.findViewById(R.id.conform_password);
        Button b1 = v1.findViewById(R.id.password_canlcle);
        Button b2 = v1.findViewById(R.id.password_change);
        oldpassword.setText("");


        // The dialog is created before the buttons are wired, so both click handlers can dismiss
        // it.
        final AlertDialog x=ad.create();
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                x.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPassText=oldpassword.getText().toString().trim();
                final String new_pass=newpassword.getText().toString().trim();
                String confirmPassText=conformpassword.getText().toString().trim();
                // Checks run in this order: all three fields non-empty, old password equal to the
                // cached oldpass, new password equal to the confirmation. For example, old "abc"
                // against a stored "abc", with new "x1" and confirm "x1", reaches the save step.
                if(oldPassText.isEmpty()){
                    oldpassword.setError("Empty");
                    oldpassword.requestFocus();

                }
                else if(new_pass.isEmpty()){
                    newpassword.setError("Empty");
                    newpassword.requestFocus();
                }
                else if(confirmPassText.isEmpty()){
                    conformpassword.setError("Empty");
                    conformpassword.requestFocus();
                }else if(!oldPassText.equals(oldpass)){
                    oldpassword.requestFocus();
                    Toast.makeText(ProfileActivity.this, "Invalid Old ", Toast.LENGTH_SHORT).show();
                }
                else if(!new_pass.equals(confirmPassText)){
                    conformpassword.requestFocus();
                    Toast.makeText(ProfileActivity.this, "Invalid Confirm Password ", Toast.LENGTH_SHORT).show();
                }else{
                    pd.show();
                    final DatabaseReference dr = FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(contact);
                    // A one-time read confirms the record still exists before only its pass child
                    // is overwritten.
                    dr.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            if (dataSnapshot.exists()) {
                                dr.child("pass").setValue(new_pass);
                                Toast.makeText(ProfileActivity.this, "SuccessFully changed", Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                                x.dismiss();

                            } else {

                                Toast.makeText(ProfileActivity.this, "Invalid Profile", Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                                x.dismiss();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // On failure the password dialog stays open, so the user can try
                            // again.
                            Toast.makeText(ProfileActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            pd.dismiss();
                        }
                    });

                }

            }
        });

        x.show();
    }

    @Override
    protected void onDestroy() {
        // getContact and listener are both set by show(), which onCreate always calls.
        getContact.removeEventListener(listener);
        super.onDestroy();
    }
}
