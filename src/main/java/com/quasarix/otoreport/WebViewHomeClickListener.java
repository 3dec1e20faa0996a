/*
 * Home button for WebViewActivity that starts MainActivity with no extras or flags. This handler
 * does not finish the web view activity.
 */
package com.quasarix.otoreport;

import android.content.Intent;
import android.view.View;

class WebViewHomeClickListener implements View.OnClickListener
{
    final WebViewActivity activity;

    WebViewHomeClickListener(WebViewActivity webviewactivity)
    {
        this.activity = webviewactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
    }
}
