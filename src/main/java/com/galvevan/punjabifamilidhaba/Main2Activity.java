/*
 * Starts PayPalService with a production configuration, then immediately launches PaymentActivity
 * as a sale of the double extra "amount" in INR. onActivityResult checks the request code and
 * shows one of three outcomes in payment_status: the confirmation JSON, invalid extras, or
 * cancelled. The service is stopped in onDestroy.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

/**
 * Online payment of the order's "amount" in rupees through PayPal's payment screen. The order
 * counts as paid only when PayPal hands back a confirmation.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * The value only has to match the check in onActivityResult; results for any other request
     * code are ignored.
     */
    static final int PAYPAL_REQUEST_CODE = 123;
    static final PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION)
            .clientId(PayPalConfig.PAYPAL_CLIENT_ID);
    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tv = findViewById(R.id.payment_status);

        Intent service = new Intent(this, PayPalService.class);
        service.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startService(service);

        // A missing extra gives 0, and that 0 is still passed on to the payment.
        double amount = getIntent().getDoubleExtra("amount", 0);
        tv.setText("Paying " + amount + " ₹");
        // The double goes through String.valueOf, so BigDecimal gets its shown decimal form: 0.1
        // stays exactly 0.1 instead of the long binary expansion that new BigDecimal(double) would
        // keep.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(String.valueOf(amount)), "INR",
                "Punjabi Famili Dhaba Order", PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        startActivityForResult(intent, PAYPAL_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PAYPAL_REQUEST_CODE) {
            return;
        }
        // A confirmation is read only for RESULT_OK with data present. Otherwise confirm stays
        // null and resultCode picks the message.
        PaymentConfirmation confirm = resultCode == Activity.RESULT_OK && data != null
                ? data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION) : null;
        if (confirm != null) {
            tv.setText("Payment Confirmed\n" + confirm.toJSONObject().toString());
        } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
            tv.setText("Invalid payment, the payment was not made");
        } else {
            tv.setText("Payment cancelled, the payment was not made");
        }
    }

    @Override
    protected void onDestroy() {
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }
}
