/*
 * Lets the user pick or type post text, saves it in the static StaData.posttxt and moves on to
 * StyleActivity. Ten preset TextViews copy their own text into the edtpre box when tapped, so the
 * box holds whatever Next will save. Next refuses input that is empty once spaces are removed.
 * Otherwise it sets the intent field and either shows a loaded interstitial, whose close callback
 * starts that intent, or starts the intent at once. The interstitial is created in onCreate before
 * any listener exists and released in onDestroy.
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

public class PostActivity extends AppCompatActivity {

    private TextView next,ptxt1,ptxt2,ptxt3,ptxt4,ptxt5,ptxt6,ptxt7,ptxt8,ptxt9,ptxt10;
    private EditText edtpre;
    /**
     * Only the Next handler assigns this field, and it does so before show(). onAdClosed can
     * therefore rely on it pointing at StyleActivity.
     */
    private Intent intent;
    GGAdview ggAdView;
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Must come before the Next listener is set, because that listener calls isAdLoaded on
        // ggInterstitialAd without a null check.
        loadInterstitialAd();
        ggAdView = findViewById(R.id.ggAdView);

        // Banner events are only logged under GGADS, and a failed banner does not affect the text
        // picker.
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
                // Only space characters are stripped for this test. For example, "   " becomes ""
                // and shows the toast, while a lone tab or newline counts as text and passes.
                if(edtpre.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(PostActivity.this, "Enter or select post text", Toast.LENGTH_SHORT).show();
                }else{
                    // Saves the text exactly as typed, so " Happy " keeps its spaces. The static
                    // field outlives this activity, which lets another screen read it.
                    StaData.posttxt = edtpre.getText().toString();
                    intent = new Intent(PostActivity.this,StyleActivity.class);
                    // Ads never block progress, because with no loaded interstitial StyleActivity
                    // opens at once.
                    if(ggInterstitialAd.isAdLoaded()) {
                        ggInterstitialAd.show();
                    }else {
                        startActivity(intent);
                    }
                }
            }
        });

        // Tapping a preset replaces whatever is in the box, including typed text. The user can
        // still edit the result before pressing Next.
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
        // Frees the interstitial that was built with this activity as its context.
        ggInterstitialAd.destroy();
    }

    /**
     * Creates one interstitial per activity instance, bound to StaData.adif. The listener reloads
     * after each close, so a later Next press can show a fresh ad.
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
                // Starts the next load before leaving, then opens the StyleActivity intent that
                // Next stored just before calling show().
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
                // Failures are only logged. While no ad is loaded, Next goes directly to
                // StyleActivity.
                Log.d("GGADS", "Ad Load Failed "+error);
            }
        };
        ggInterstitialAd.setListener(listener);
        ggInterstitialAd.loadAd();
    }
}
