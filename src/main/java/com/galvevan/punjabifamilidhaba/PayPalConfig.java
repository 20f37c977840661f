/*
 * Holds a single static client id string for payment setup.
 */
package com.galvevan.punjabifamilidhaba;

public class PayPalConfig {
    public static final String PAYPAL_CLIENT_ID="YOUR_PAYPAL_CLIENT_ID";
}
