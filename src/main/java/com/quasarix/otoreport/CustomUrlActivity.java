package com.quasarix.otoreport;

/** The URL tiles of Menu Agen: the same screen as WebViewActivity. */
public class CustomUrlActivity extends WebViewActivity {
}
