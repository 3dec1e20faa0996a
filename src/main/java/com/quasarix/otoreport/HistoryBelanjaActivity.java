package com.quasarix.otoreport;

/** The list screen of DownlineBaruActivity, for the tile that sends tujuanTxt and title. */
public class HistoryBelanjaActivity extends DownlineBaruActivity {
}
