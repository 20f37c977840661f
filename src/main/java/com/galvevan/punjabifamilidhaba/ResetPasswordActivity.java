/*
 * Takes the trimmed address from reset_email and calls FirebaseAuth.sendPasswordResetEmail; a
 * blank field is flagged on the EditText and nothing is sent. The result arrives asynchronously.
 * Success shows a toast and closes the screen, while failure shows a toast and leaves the screen
 * open for another try.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Asks FirebaseAuth to mail a password reset link to a registered e-mail.
 */
public class ResetPasswordActivity extends AppCompatActivity {
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        et = findViewById(R.id.reset_email);
    }

    public void resetPassword(View view) {
        String email = et.getText().toString().trim();
        if (email.isEmpty()) {
            et.setError("Empty");
            et.requestFocus();
            return;
        }
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(ResetPasswordActivity.this, "Reset link sent to your email", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ResetPasswordActivity.this, "Failed to send reset email", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
