/*
 * Lets the user pick or type pre text, saves it in the static StaData.pretxt and moves on to
 * NameActivity. Ten preset TextViews each copy their text into the edtpre box, and the box is what
 * Next saves. Next refuses input that is blank once spaces are removed. Otherwise it stores the
 * NameActivity intent in a field and either shows a loaded interstitial, whose close callback
 * starts that intent, or starts it directly. The interstitial is built in onCreate before the
 * listeners exist and is destroyed in onDestroy.
 */
package com.garbelix.mynamering;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class PreActivity extends AppCompatActivity {

    private TextView next,ptxt1,ptxt2,ptxt3,ptxt4,ptxt5,ptxt6,ptxt7,ptxt8,ptxt9,ptxt10;
    private EditText edtpre;
    /**
     * Only Next's handler assigns this field, and it always does so before show(). The
     * interstitial's onAdClosed then launches it.
     */
    private Intent intent;
    GGAdview ggAdView;
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre);
        // Runs before the Next listener is attached, because that listener calls isAdLoaded
        // without a null check.
        loadInterstitialAd();
        ggAdView = findViewById(R.id.ggAdView);

        // These callbacks only log banner events under GGADS, and a failed banner does not block
        // the screen.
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

        edtpre = findViewById(R.id.edtpre);
        next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness test removes only the space character. "  " is therefore refused
                // with a toast, while text made only of tabs or newlines is accepted.
                if(edtpre.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(PreActivity.this, "Enter or select pre text", Toast.LENGTH_SHORT).show();
                }else{
                    // Stores the box text unchanged, leading and trailing spaces included. Being
                    // static, it stays available after this activity finishes.
                    StaData.pretxt = edtpre.getText().toString();
                    intent = new Intent(PreActivity.this,NameActivity.class);
                    // If no interstitial is loaded yet, NameActivity opens immediately rather than
                    // waiting for an ad.
                    if(ggInterstitialAd.isAdLoaded()) {
                        ggInterstitialAd.show();
                    }else {
                        startActivity(intent);
                    }
                }
            }
        });

        // A tapped preset overwrites the whole box, dropping any typed text. The user may still
        // edit it before pressing Next.
        ptxt1 = findViewById(R.id.ptxt1);
        ptxt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt1.getText().toString());
            }
        });
        ptxt2 = findViewById(R.id.ptxt2);
        ptxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt2.getText().toString());
            }
        });
        ptxt3 = findViewById(R.id.ptxt3);
        ptxt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt3.getText().toString());
            }
        });

        ptxt4 = findViewById(R.id.ptxt4);
        ptxt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt4.getText().toString());
            }
        });
        ptxt5 = findViewById(R.id.ptxt5);
        ptxt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt5.getText().toString());
            }
        });
        ptxt6 = findViewById(R.id.ptxt6);
        ptxt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt6.getText().toString());
            }
        });
        ptxt7 = findViewById(R.id.ptxt7);
        ptxt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt7.getText().toString());
            }
        });
        ptxt8 = findViewById(R.id.ptxt8);
        ptxt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt8.getText().toString());
            }
        });
        ptxt9 = findViewById(R.id.ptxt9);
        ptxt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt9.getText().toString());
            }
        });
        ptxt10 = findViewById(R.id.ptxt10);
        ptxt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtpre.setText(ptxt10.getText().toString());
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitialAd with this activity as its
        // context.
        ggInterstitialAd.destroy();
    }

    /**
     * Makes one interstitial bound to StaData.adif for this activity instance, attaches the
     * listener and starts loading. Each close starts another load for the next Next press.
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
                // Begins loading the next ad, then opens NameActivity through the intent that Next
                // set before showing this one.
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
                // A failed load is only logged. Until an ad loads, Next skips the interstitial and
                // opens NameActivity directly.
                Log.d("GGADS", "Ad Load Failed "+error);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }
}
