/*
 * Serves as the entry screen. Its log button runs the session login check and then opens
 * UserPhaseActiviy for a logged-in user, or SignInActivity otherwise. registration opens
 * RegistrationPage. Back closes every activity of this task affinity instead of just this screen.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class PunjabiFamiliDhaba extends AppCompatActivity  {

    SessionManager session;
    String contact="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punjabi_famili_dhaba);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        session = new SessionManager(PunjabiFamiliDhaba.this);

        Button b=findViewById(R.id.log_button);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkLogin runs before isLoggedIn is read, and the choice between the two
                // screens is made from that result.
                session.checkLogin();
                  if(session.isLoggedIn()){
                    Intent intent=new Intent(PunjabiFamiliDhaba.this,UserPhaseActiviy.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(PunjabiFamiliDhaba.this,SignInActivity.class);
                      // NO_HISTORY keeps the sign-in screen out of the back stack once the user
                      // leaves it.
                      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }

            }
        });

    }
    public void registration(View v){
        startActivity(new Intent(PunjabiFamiliDhaba.this,RegistrationPage.class));
    }

    @Override
    public void onBackPressed(){

        // finishAffinity closes this activity and all activities below it in the task that share
        // its affinity.
        finishAffinity();
        finish();
        super.onBackPressed();
    }

}
