/*
 * Lets the user pick a voice style by tapping one of six labels, which copies the label into
 * edtpre, then stores that text in StaData.style and moves on to LangActivity. The next button
 * refuses to continue while edtpre is blank. If an interstitial has loaded, it is shown first and
 * its close callback starts the LangActivity intent kept in a field; otherwise the intent starts
 * at once. A banner loads alongside, and its callbacks only log.
 */
package com.garbelix.mynamering;

import android.content.Intent;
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

public class StyleActivity extends AppCompatActivity {
    private TextView ptxt1,ptxt2,ptxt3,ptxt4,ptxt5,ptxt6,ptxt7,ptxt8,ptxt9,ptxt10,next,edtpre;
    /**
     * Built in the next click before show is called, so onAdClosed finds it set whenever the ad
     * was shown from this screen.
     */
    private Intent intent;
    GGInterstitialAd ggInterstitialAd;
    GGAdview ggAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style);
        // Runs before the next listener is attached, so ggInterstitialAd is non-null for
        // isAdLoaded and for onDestroy.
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
        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for this test. Text that is empty or only spaces, such
                // as three blanks, becomes empty and gets the toast, while a value like "a b"
                // passes and is stored unchanged with its space.
                if(edtpre.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(StyleActivity.this, "Select voice style", Toast.LENGTH_SHORT).show();
                }else {
                    // The style reaches later screens through this static field, not through
                    // intent extras, so it lasts only as long as the process.
                    StaData.style = edtpre.getText().toString();
                    intent = new Intent(StyleActivity.this, LangActivity.class);
                    if(ggInterstitialAd.isAdLoaded()){
                        ggInterstitialAd.show();

                    }else {
                        startActivity(intent);
                    }
                }
            }
        });
        // Each picker only fills edtpre; nothing is stored until next is pressed, so the last
        // label tapped wins.
        ptxt1=findViewById(R.id.ptxt1);
        ptxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt1.getText().toString());
            }
        });

        ptxt2=findViewById(R.id.ptxt2);
        ptxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt2.getText().toString());
            }
        });

        ptxt3=findViewById(R.id.ptxt3);
        ptxt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt3.getText().toString());
            }
        });

        ptxt4=findViewById(R.id.ptxt4);
        ptxt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt4.getText().toString());
            }
        });

        ptxt5=findViewById(R.id.ptxt5);
        ptxt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt5.getText().toString());
            }
        });

        ptxt6=findViewById(R.id.ptxt6);
        ptxt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtpre.setText(ptxt6.getText().toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial when the screen is destroyed; it exists because
        // loadInterstitialAd ran in onCreate.
        ggInterstitialAd.destroy();
    }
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
                // Reloads so a later press can show an ad again, then continues to LangActivity
                // with the intent from the press that showed this ad. This activity is not
                // finished, so going back returns here.
                ggInterstitialAd.loadAd();
                startActivity(intent);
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
