/*
 * Signs a user in by checking a typed contact and password against the record stored under that
 * contact in the Firebase Realtime Database node PunjabiDhabaCustomer. loginPage tests its input
 * in a fixed order (empty contact, empty password, no network, the fixed admin pair) before any
 * database read. Every branch, including both database callbacks, dismisses the progress dialog
 * shown at the start. A match stores the session through SessionManager and opens UserPhaseActiviy
 * with the contact in the extra "k1", while skipActivity opens the same screen with an empty "k1".
 * The static isNetworkAvailable gates both paths.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SignInActivity extends AppCompatActivity {
    FirebaseDatabase fd;
    DatabaseReference dr;
    /**
     * con and pass hold the trimmed input from the latest loginPage call, and the database
     * listener reads pass only when the reply arrives, not when the request is sent.
     */
    String con="",pass="",passdb="";
    AlertDialogManager alert=new AlertDialogManager();
    EditText et1,et2;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    SessionManager session;
    /**
     * Shown at the start of every loginPage call; each outcome below dismisses it, so it never
     * stays on screen after a result.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        et1=findViewById(R.id.sign_con);
        et2=findViewById(R.id.sign_pass);


        pd=new ProgressDialog(this);
        pd.setTitle("Please Wait....");


        // The second request replaces the first, so portrait is the orientation that takes effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

       session=new SessionManager(this);

    }

    /**
     * Each check ends its branch with pd.dismiss(), and only the last branch reaches the network.
     * The view is used to anchor the Snackbar.
     */
    public void loginPage(final View view) {

        pd.show();
        // Trimming means " 98 " and "98" are treated alike, and the trimmed contact is also the
        // child key read below.
        con=et1.getText().toString().trim();
        pass=et2.getText().toString().trim();

        if (con.isEmpty()) {
            et1.setError("Empty");
            et1.requestFocus();
            pd.dismiss();
        }

        else if (pass.isEmpty()) {
            et2.setError("Empty");
            et2.requestFocus();
            pd.dismiss();
        }
        else if(!isNetworkAvailable(this))
        {
            Snackbar snackbar = Snackbar.make(view, "Internet is not Available", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();

            et1.setText("");
            et2.setText("");
            et1.requestFocus();
            pd.dismiss();
        }
        else if(con.equals("ADMIN_CREDENTIAL_PLACEHOLDER")&&pass.equals("ADMIN_CREDENTIAL_PLACEHOLDER"))
        {
            Intent i=new Intent(this,AdminActivity.class);
            startActivity(i);
            pd.dismiss();
            finish();
        }

        else {

            fd = FirebaseDatabase.getInstance();
            // Only this contact's record is read, not every customer's.
            dr = fd.getReference("PunjabiDhabaCustomer").child(con);
            // A single-value listener fires once with the current data and then detaches; its
            // callbacks run on the main thread, so they can change the views directly.
            dr.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // A missing child under that contact leads to "Invalid Contact", not to a
                    // password check.
                    if (dataSnapshot.exists()) {

                        MyDataBean value = dataSnapshot.getValue(MyDataBean.class);

                        passdb = value.getPass();
                        // The typed password was trimmed, but the stored one is compared exactly
                        // as it comes from the database.
                        if (passdb.equals(pass)) {

                            pd.dismiss();
                            // The session is saved before the next screen starts, with the same
                            // con and pass that were just matched.
                            session.createLoginSession(con,pass);
                            Intent i = new Intent(SignInActivity.this, UserPhaseActiviy.class);
                            i.putExtra("k1", con);
                            startActivity(i);
                            finish();

                        } else {
                            pd.dismiss();;
                            et2.requestFocus();
                           // The password field flashes for 700 ms and keeps its text; only the
                           // contact field is cleared on an unknown contact.
                           YoYo.with(Techniques.Flash).duration(700).playOn(et2);
                            Toast.makeText(SignInActivity.this, "wrong password", Toast.LENGTH_SHORT).show();

                        }
                    }
                    else
                    {
                        pd.dismiss();
                        YoYo.with(Techniques.Flash).duration(700).playOn(et1);
                        Toast.makeText(SignInActivity.this, "Invalid Contact", Toast.LENGTH_SHORT).show();
                        et1.setText("");
                        et1.requestFocus();
                    }


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read leaves both fields untouched, so the user can tap again.
                    Toast.makeText(SignInActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }

    }



    /**
     * Guest entry: it also needs a network, and the empty "k1" extra tells the next screen that no
     * contact signed in.
     */
    public void skipActivity(final View view)
    {


        if(!isNetworkAvailable(this))
        {
            Snackbar snackbar = Snackbar.make(view, "Internet is not Available", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(Color.WHITE);
            Toast.makeText(this, "Internet is not Available", Toast.LENGTH_SHORT).show();
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
        else {
            Intent i = new Intent(this, UserPhaseActiviy.class);
            i.putExtra("k1", "");
            startActivity(i);
            finish();
        }
    }


    /**
     * Returns true only if a ConnectivityManager exists and its active network reports connected.
     * A null manager, no active network or a disconnected one all give false.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null, otherwise check
            // if we are connected
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }




    public void signUp(View view)
    {
        Intent i=new Intent(this, RegistrationPage.class);
        startActivity(i);
    }
    public void forgetPassword(View view)
    {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    /**
     * Opens PunjabiFamiliDhaba with FLAG_ACTIVITY_NO_HISTORY, so that screen is not kept in the
     * back stack once the user leaves it.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(this, PunjabiFamiliDhaba.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
        finish();
        super.onBackPressed();
    }
}
