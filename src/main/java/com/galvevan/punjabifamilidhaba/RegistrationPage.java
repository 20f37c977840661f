/*
 * Registration screen for a new customer. When its registration handler runs, it reads five
 * fields, checks them in a fixed order and stops at the first failure, then checks that the device
 * is online. Next it reads the Firebase Realtime Database node PunjabiDhabaCustomer/<contact>. If
 * the node is absent, it creates a Firebase Auth account from the email and password. Only after
 * that succeeds does it store the customer record under the node and move to SignInActivity. A
 * progress dialog is shown at the start and dismissed on every path that ends the attempt.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class RegistrationPage extends AppCompatActivity {

    /**
     * Trimmed input is kept in fields so the asynchronous Firebase callbacks can still read it
     * after registration returns.
     */
    String name, con, email, address, pass;
    EditText et1, et2, et3, et4, et5;
    ProgressDialog pd;
    private FirebaseAuth mAuth;

    /**
     * Lookaheads require at least one digit, uppercase letter, lowercase letter and one of @#$%,
     * and String.matches makes the length 8 to 12 overall, e.g. "Abcdef1@" passes and "abcdef1@"
     * fails for lacking a capital.
     */
    public static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[A-Z])(?=.*[a-z])(?=.*[@#$%]).{8,12})";

    public static final String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_page);


        et1 = findViewById(R.id.editText);
        et2 = findViewById(R.id.editText2);
        et3 = findViewById(R.id.editText3);
        et4 = findViewById(R.id.editText4);
        et5 = findViewById(R.id.editText5);
        pd = new ProgressDialog(this);

     // The second call overrides the first, so the screen ends up fixed in portrait.
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
    }

    public void registration(View view) {


        // Shown before validation, so each failing branch below must dismiss it.
        pd.show();
        name = et1.getText().toString().trim();
        con = et2.getText().toString().trim();
        email = et3.getText().toString().trim();
        address = et4.getText().toString().trim();
        pass = et5.getText().toString().trim();


        if (name.isEmpty()) {
            et1.setError("Empty");
            et1.requestFocus();
            pd.dismiss();
        } else if (con.isEmpty()) {
            et2.setError("Empty");
            et2.requestFocus();
            pd.dismiss();

        } else if (con.length() != 10) {
            Toast.makeText(this, "InValid Contact", Toast.LENGTH_SHORT).show();
            et2.requestFocus();
            pd.dismiss();

        } else if ((con.charAt(0) == '9' || con.charAt(0) == '8' || con.charAt(0) == '7' || con.charAt(0) == '6') == false) {
            Toast.makeText(this, " InValid Contact", Toast.LENGTH_SHORT).show();
            et2.requestFocus();
            pd.dismiss();
        } else if (email.isEmpty()) {
            et3.setError("Empty");
            et3.requestFocus();
            pd.dismiss();
        } else if (!email.matches(emailPattern)) {
            Toast.makeText(this, " InValid Email Id", Toast.LENGTH_SHORT).show();
            et3.requestFocus();
           pd.dismiss();
        }
        else if (address.isEmpty()) {
            et4.requestFocus();
            et4.setError("Empty");
            pd.dismiss();

        }else if (pass.length() < 6) {
            Toast.makeText(this, "Please Minimum 6 character", Toast.LENGTH_SHORT).show();
            pd.dismiss();
        } else if (!pass.matches(PASSWORD_PATTERN)) {
            Toast.makeText(this, "Suggestion: Must be 'One Letter Capital,small,special char,numeric", Toast.LENGTH_SHORT).show();
            et5.requestFocus();
            pd.dismiss();
        }

        else if (!isNetworkAvailable(this)) {
            Snackbar snackbar = Snackbar.make(view, "Internet is not Available", Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.WHITE);
            // snackbar_text is the design library's id for the Snackbar message view, which is
            // recoloured red here.
            TextView textView = snackbarView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
            et1.requestFocus();
            et1.setText("");
            et2.setText("");
            et3.setText("");
            et4.setText("");
            et5.setText("");
            pd.dismiss();
        }

        else{


            FirebaseDatabase db = FirebaseDatabase.getInstance();
            // The round trip through long yields the same ten digits, since the first digit is 6
            // to 9 and so there are no leading zeros to drop.
            long c = Long.parseLong(con);
            final DatabaseReference reference = db.getReference("PunjabiDhabaCustomer").child(String.valueOf(c));

            // Only a contact not stored yet gets an account, and its record is stored once the
            // account is made, so neither is made without the other.
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An existing node means this contact is already registered, so no account is
                    // created and the contact field is cleared.
                    if (dataSnapshot.exists()) {

                        pd.dismiss();
                        et2.setError("All ready Registered");
                        et2.requestFocus();
                        et2.setText("");
                    } else {
                        mAuth.createUserWithEmailAndPassword(email, pass)
                                .addOnCompleteListener(RegistrationPage.this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {

                                        pd.dismiss();


                                        if (task.isSuccessful()) {
                                            // The record holds name, email, password and address;
                                            // the contact is not a field because it is the node
                                            // key.
                                            MyDataBean bean=new MyDataBean(name,email,pass,address);
                                            // setValue is not awaited, so navigation proceeds
                                            // whether or not the write finishes.
                                            reference.setValue(bean);
                                            startActivity(new Intent(RegistrationPage.this, SignInActivity.class));
                                            // Finishing removes the form from the back stack, so
                                            // back from sign-in does not return here.
                                            finish();
                                        }
                                        else {
                                            // The exception is appended to the message, so the
                                            // toast shows Firebase's reason for the failure.
                                            Toast.makeText(RegistrationPage.this, "Authentication failed." + task.getException(),
                                                    Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    pd.dismiss();
                    Toast.makeText(RegistrationPage.this, "Server Error", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Returns true only when the connectivity service exists, there is an active network and it
     * reports connected; every other case returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
