/*
 * Lets the user pick the speech language for the ringtone and hands it to CreateRingActivity. The
 * choice lives in the private "app" preferences under "bhasa": each of the seven option views
 * shows its own label in edtpre and stores a fixed upper-case key, and onCreate shows the stored
 * value, or ENGLISH when nothing is saved. The next button reads the key back into StaData.lang
 * and then opens CreateRingActivity, either directly or, when an interstitial is loaded, from the
 * ad's close callback. The intent field carries that pending navigation between the click handler
 * and the ad listener.
 */
package com.garbelix.mynamering;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class LangActivity extends AppCompatActivity {

    /**
     * Shared by every option click; apply updates the in-memory preferences at once and writes to
     * disk in the background, so the read in the next handler already sees the new key.
     */
    SharedPreferences.Editor editor;
    private TextView edtpre,next;
    /**
     * ptxt1 to ptxt7 map in order to ENGLISH, CHINESE, FRENCH, GERMAN, ITALIAN, JAPANESE and
     * KOREAN.
     */
    private TextView ptxt1,ptxt2,ptxt3,ptxt4,ptxt5,ptxt6,ptxt7,ptxt8,ptxt9,ptxt10;
    private Intent intent;
    GGAdview ggAdView;
    GGInterstitialAd ggInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);

        // Started before the banner so the interstitial may be ready by the time next is pressed.
        loadInterstitialAd();
        ggAdView = findViewById(R.id.ggAdView);

        ggAdView.loadAd(new AdLoadCallback() {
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
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }

            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }
        });

        edtpre=findViewById(R.id.edtpre);
        SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
        // On first launch nothing is saved, so the view shows the key word ENGLISH itself rather
        // than an option's label.
        String text = sharedPreferences.getString("bhasa", "ENGLISH");
        edtpre.setText(text);
        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed before the emptiness test, so "   " becomes "" and shows the
                // toast; any other text passes without being checked against the keys.
                if(edtpre.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(LangActivity.this, "Select language", Toast.LENGTH_SHORT).show();
                }else {
                    // StaData.lang takes the saved key, not the displayed text; onInit matches only
                    // the exact words ENGLISH, CHINESE, FRENCH, GERMAN, ITALIAN, JAPANESE and KOREAN.
                    StaData.lang = getSharedPreferences("app", MODE_PRIVATE).getString("bhasa", "ENGLISH");
                    // The intent is stored before show is called because onAdClosed starts it once
                    // the ad is dismissed.
                    intent = new Intent(LangActivity.this, CreateRingActivity.class);

                    if (ggInterstitialAd.isAdLoaded()) {

                        ggInterstitialAd.show();

                    } else {
                        startActivity(intent);


                    }
                }
            }
        });
        ptxt1=findViewById(R.id.ptxt1);
        ptxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shown label comes from the layout while the stored key is fixed here, so the
                // two can differ in wording.
                edtpre.setText(ptxt1.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "ENGLISH");
                editor.apply();

            }
        });
        ptxt2=findViewById(R.id.ptxt2);
        ptxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as ptxt1: the label goes to edtpre and the key CHINESE goes to the
                // preferences.
                edtpre.setText(ptxt2.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "CHINESE");
                editor.apply();

            }
        });
        ptxt3=findViewById(R.id.ptxt3);
        ptxt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt3.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "FRENCH");
                editor.apply();

            }
        });
        ptxt4=findViewById(R.id.ptxt4);
        ptxt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt4.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "GERMAN");
                editor.apply();

            }
        });
        ptxt5=findViewById(R.id.ptxt5);
        ptxt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt5.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "ITALIAN");
                editor.apply();

            }
        });
        ptxt6=findViewById(R.id.ptxt6);
        ptxt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt6.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "JAPANESE");
                editor.apply();

            }
        });
        ptxt7=findViewById(R.id.ptxt7);
        ptxt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt7.getText().toString());
                editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                editor.putString("bhasa", "KOREAN");
                editor.apply();

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitialAd.
        ggInterstitialAd.destroy();
    }



    //GreedyGame
    void loadInterstitialAd(){
        // The ad unit id comes from StaData.adif, the same value CreateRingActivity uses.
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
                // When a full-screen ad is closed, preload the next ad.
                ggInterstitialAd.loadAd();

                // Completes the navigation the next button deferred, using the intent stored
                // there.
                startActivity(intent);
                Log.d("GGADS", "Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");

            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);

            }
        };

        ggInterstitialAd.setListener(listener);

        // Loading begins only after the listener is attached, so the load result reaches it.
        ggInterstitialAd.loadAd();
    }

}
