/*
 * Loads the URL from the dhaba_map_url string resource into a WebView with JavaScript enabled.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the dhaba's location map, as FetchLocWebView shows a customer's map link.
 */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WebView wv = findViewById(R.id.maps_webview);
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getString(R.string.dhaba_map_url));
    }
}
