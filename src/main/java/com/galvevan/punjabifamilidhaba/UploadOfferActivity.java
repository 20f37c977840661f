/*
 * Collects five trimmed values from the offer fields in the order title, item, quantity, amount,
 * image, which is the ImageUploadInfo constructor order. The first empty field gets the error and
 * the focus, and nothing is written. Otherwise the offer is pushed under a newly generated key and
 * the fields are cleared.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

/**
 * The admin enters an offer; it is pushed under Punjabi_Image_Uploads_Database.
 */
public class UploadOfferActivity extends AppCompatActivity {
    EditText[] fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_offer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fields = new EditText[]{findViewById(R.id.offer_title), findViewById(R.id.offer_item),
                findViewById(R.id.offer_quantity), findViewById(R.id.offer_amount), findViewById(R.id.offer_image)};
    }

    public void uploadOffer(View view) {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
            // Checking stops at the first empty field, so an empty quantity and an empty image
            // flag only quantity.
            if (values[i].isEmpty()) {
                fields[i].setError("Empty");
                fields[i].requestFocus();
                return;
            }
        }
        FirebaseDatabase.getInstance().getReference("Punjabi_Image_Uploads_Database").push()
                .setValue(new ImageUploadInfo(values[0], values[1], values[2], values[3], values[4]));
        // The fields are cleared right after push, without waiting for the write to finish.
        for (EditText field : fields) {
            field.setText("");
        }
        Toast.makeText(this, "Offer Uploaded", Toast.LENGTH_SHORT).show();
    }
}
