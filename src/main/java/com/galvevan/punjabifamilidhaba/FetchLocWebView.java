/*
 * Displays a location page inside the app. It takes the address text passed in the starting
 * intent, loads its first line as a URL in a WebView with JavaScript enabled, and keeps later link
 * navigation inside that WebView.
 */
package com.galvevan.punjabifamilidhaba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class FetchLocWebView extends AppCompatActivity {
    AdminCostumerDetailsAdapter adminCostumerDetailsAdapter;
    String orderActivity = new OrderActivity().place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_loc_web_view);
        ProgressBar pb=findViewById(R.id.progresswebview);
        WebView wv=findViewById(R.id.fetchlocWebview);
        // The starting intent must carry a string extra under the key spelled "adresss", and it is
        // read once, at creation.
        String address=getIntent().getExtras().getString("adresss");
        // the maps link that getLocation puts on the address's first line
        String url=address.split("\n")[0];

        WebSettings webSettings = wv.getSettings();
        // Enables scripts, and lets them open windows without a user gesture, for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        wv.loadUrl(""+url);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load each followed link itself instead of
                // handing it to another app.
                return false;
            }
        });
    }

    private void HelloImran() {
    }
}
