/*
 * Shows the page given by the "url" extra in a WebView with JavaScript on, and uses the "Title"
 * extra as the screen title when it is present.
 */
package com.dalvinor.science;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the page "url" inside the app, its links too, titled with "Title" when given. */
public class Webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("Title");
        if (title != null) {
            setTitle(title);
        }
        WebView webView = findViewById(R.id.webview);
        // Setting a plain WebViewClient keeps followed links loading in this view instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
