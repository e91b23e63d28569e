/*
 * Fires a view intent at the store URL built from the build's application ID. It then finishes
 * inside onCreate without setting a layout, so no screen of its own is left showing.
 */
package com.garbelix.mynamering;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the app's store page and closes.
 */
public class RateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID)));
        finish();
    }
}
