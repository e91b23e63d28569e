/*
 * Shows the main menu with six cards, a banner ad and one interstitial ad. Five cards store their
 * target screen in the shared intent field. Each then either shows the interstitial, whose close
 * callback starts that intent, or starts the intent at once when no ad is loaded. The name card
 * instead asks for external storage read and write permissions and opens PreActivity without any
 * ad once they are granted. loadInterstitialAd runs in onCreate before any card is wired, because
 * the click handlers and onDestroy use ggInterstitialAd without a null check.
 */
package com.garbelix.mynamering;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

public class MenuActivity extends AppCompatActivity {

    private CardView insta,name,your,priv,copy,samp;
    /**
     * Holds the screen chosen by the latest card tap. The interstitial's onAdClosed reads it, so
     * it has to be assigned before show() is called.
     */
    Intent intent;
    GGAdview ggAdView;
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Called before the click listeners are attached, so ggInterstitialAd already exists when
        // a card is tapped.
        loadInterstitialAd();
        ggAdView = findViewById(R.id.ggAdView);

        // The banner callbacks only log under the GGADS tag, so a failed banner load leaves the
        // menu fully usable.
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS", "Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS", "Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS", "Uii Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors error) {
                Log.d("GGADS", "Ad Load Failed "+error);
            }

            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

        };
        ggAdView.loadAd(callback);

        name = findViewById(R.id.name);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions are requested in one call, and Permissions.check runs
                // onGranted only when every listed permission is held.
                String perm[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionHandler permissionHandler = new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // This path starts PreActivity directly and never shows the interstitial,
                        // unlike the other five cards.
                        intent = new Intent(MenuActivity.this,PreActivity.class);
                        startActivity(intent);
                    }
                };
                Permissions.check(MenuActivity.this, perm,null, null, permissionHandler);
            }
        });

        your = findViewById(R.id.your);
        your.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is assigned before the ad check, so if the ad is shown, onAdClosed
                // opens this screen and not the target of an earlier tap.
                intent = new Intent(MenuActivity.this,MyListActivity.class);
                // Without a loaded interstitial the tap never waits on ads, and the screen opens
                // straight away.
                if(ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                }else {
                    startActivity(intent);
                }
            }
        });
        samp = findViewById(R.id.samp);
        samp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MenuActivity.this,SetLangActivity.class);
                if(ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                }else {
                    startActivity(intent);
                }
            }
        });
        insta = findViewById(R.id.insta);
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MenuActivity.this, RateActivity.class);
                if(ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                }else {
                    startActivity(intent);
                }
            }
        });

        priv = findViewById(R.id.priv);
        priv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MenuActivity.this, PrivacyActivity.class);
                if(ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                }else {
                    startActivity(intent);
                }
            }
        });
        // This card uses the same show-or-start pattern. Every tap overwrites the intent field,
        // and the field's last value is what onAdClosed launches.
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MenuActivity.this,ShareActivity.class);
                if(ggInterstitialAd.isAdLoaded()) {
                    ggInterstitialAd.show();
                }else {
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitialAd(), which holds this activity as
        // its context.
        ggInterstitialAd.destroy();
    }

    /**
     * Builds one interstitial for the lifetime of this activity, tied to the StaData.adif value,
     * then attaches the listener and starts the first load. Each close triggers the next load, so
     * another ad can be ready for a later tap.
     */
    void loadInterstitialAd(){
        ggInterstitialAd = new GGInterstitialAd(this, StaData.adif);
        GGInterstitialEventsListener listener = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");
            }

            @Override
            public void onAdClosed() {
                // Reloads first so a fresh ad may be ready for the next tap. It then continues to
                // the screen stored by the card that showed this ad.
                ggInterstitialAd.loadAd();
                startActivity(intent);
                Log.d("GGADS", "Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors error) {
                Log.d("GGADS", "Ad Load Failed "+error);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }
}
