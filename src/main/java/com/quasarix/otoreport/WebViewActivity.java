/*
 * Loads the page named by the "url" extra into a WebView with JavaScript on, and uses the "title"
 * extra as the screen title. A plain WebViewClient keeps followed links inside the view. The back
 * key walks back through the view's history before it leaves the screen.
 */
package com.quasarix.otoreport;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.otoreport.outletseger.R;
import com.quasarix.otoreport.library.GlobalVariables;

/** Shows the page of the "url" extra under the "title" extra; links open in the same view. */
public class WebViewActivity extends AppCompatActivity {
    final ServerAlertReceiver receiver = new ServerAlertReceiver(this, false);
    WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        // Without a title extra, the activity keeps its default title.
        if (getIntent().getStringExtra("title") != null) setTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.beranda).setOnClickListener(new WebViewHomeClickListener(this));
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no client set, a tapped link would go to an external browser; with a plain client,
        // it loads here.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra, the view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalVariables.resume(this, receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GlobalVariables.pause(this, receiver);
    }

    public void onBackPressed() {
        // Back goes one page back while there is history, and leaves the screen only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
