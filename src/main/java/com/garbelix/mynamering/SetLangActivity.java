/*
 * Lets the user pick one of seven languages, saves the choice under the key bhasa in the private
 * preferences file app, and shows the current choice in edtpre. onCreate first builds and starts
 * loading an interstitial, then loads a banner whose callbacks only log, then reads the stored
 * language and wires the pickers and the next button. Pressing next either shows the loaded
 * interstitial, whose close callback reloads it and finishes the activity, or finishes straight
 * away.
 */
package com.garbelix.mynamering;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class SetLangActivity extends AppCompatActivity {
    private TextView ptxt1,ptxt2,ptxt3,ptxt4,ptxt5,ptxt6,ptxt7,next,edtpre;
      /**
       * Reassigned to a fresh editor on each picker click, so no edit state carries over between
       * clicks.
       */
      SharedPreferences.Editor editor;
    GGInterstitialAd ggInterstitialAd;
    GGAdview ggAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lang);
        // Runs first so ggInterstitialAd exists before any next click can call isAdLoaded on it.
        loadInterstitialAd();
       ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(new AdLoadCallback() {
            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS","Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS","Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS","Uii Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);
            }

            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");
            }
        });
        edtpre=findViewById(R.id.edtpre);
        // Reads the same file the pickers below write to.
        SharedPreferences sp = getSharedPreferences("app",MODE_PRIVATE);
        // Falls back to ENGLISH when nothing has been saved; after a pick, reopening the screen
        // shows the stored constant, such as CHINESE, rather than the picker's own label text.
        String val=sp.getString("bhasa","ENGLISH");
        edtpre.setText(val);

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the ad is shown the activity is not finished here; onAdClosed finishes it
                // after the ad is dismissed. If loading has not completed or has failed, the
                // screen closes at once.
                if(ggInterstitialAd.isAdLoaded()){
                    ggInterstitialAd.show();

                }else {
                    finish();
                }
            }
        });
        ptxt1=findViewById(R.id.ptxt1);
        ptxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label goes on screen while a fixed constant goes to storage, so changing a
                // picker's label in the layout does not change what is saved.
                edtpre.setText(ptxt1.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","ENGLISH");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process sees the new value immediately.
                editor.apply();
            }
        });

        ptxt2=findViewById(R.id.ptxt2);
        ptxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt2.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","CHINESE");
                editor.apply();
            }
        });

        ptxt3=findViewById(R.id.ptxt3);
        ptxt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt3.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","FRENCH");
                editor.apply();
            }
        });

        ptxt4=findViewById(R.id.ptxt4);
        ptxt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt4.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","GERMAN");
                editor.apply();
            }
        });

        ptxt5=findViewById(R.id.ptxt5);
        ptxt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt5.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","ITALIAN");
                editor.apply();
            }
        });

        ptxt6=findViewById(R.id.ptxt6);
        ptxt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt6.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","JAPANESE");
                editor.apply();
            }
        });

        // Pickers map to constants in order: ptxt1 ENGLISH, ptxt2 CHINESE, ptxt3 FRENCH, ptxt4
        // GERMAN, ptxt5 ITALIAN, ptxt6 JAPANESE, ptxt7 KOREAN.
        ptxt7=findViewById(R.id.ptxt7);
        ptxt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt7.getText().toString());
                editor=getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("bhasa","KOREAN");
                editor.apply();
            }
        });




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ggInterstitialAd is assigned in loadInterstitialAd during onCreate, so it is non-null by
        // the time this runs.
        ggInterstitialAd.destroy();
    }
    /**
     * Creates the interstitial for ad unit StaData.adif and attaches the listener before loadAd,
     * so events from the first request reach it.
     */
    void loadInterstitialAd(){
        ggInterstitialAd = new GGInterstitialAd(this, StaData.adif);
        GGInterstitialEventsListener ggInterstitialEventsListener = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS","Ad Left Application");
            }

            @Override
            public void onAdClosed() {
                // Completes the next press that showed the ad: a new ad is requested, then the
                // activity finishes, after which onDestroy destroys this interstitial.
                ggInterstitialAd.loadAd();
                finish();
                Log.d("GGADS","Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);
            }
        };

        ggInterstitialAd.setListener(ggInterstitialEventsListener);
        ggInterstitialAd.loadAd();

    }
}
