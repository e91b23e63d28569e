/*
 * Offers a button that shares a plain-text invitation with a Play Store link to this app through
 * the system chooser, showing an interstitial ad first when one is ready. The share intent is kept
 * in a field because, when the ad is shown, the ad's close callback rather than the click handler
 * launches the chooser. A banner is also loaded, and its callbacks only log.
 */
package com.garbelix.mynamering;

import android.content.Intent;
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

public class ShareActivity extends AppCompatActivity {
    private TextView next;
    /**
     * Set by each next click and read later by onAdClosed, so the chooser always uses the intent
     * from the latest click.
     */
    private Intent intent;
    GGInterstitialAd ggInterstitialAd;
    GGAdview ggAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Creates ggInterstitialAd before the click listener exists, so isAdLoaded is never called
        // on null.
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

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent=new Intent(Intent.ACTION_SEND);
                try {
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,"My name ringtone maker");
                    String msz= "\nMake your name ringtone\n\n";
                    // The link is the store page for this build's application id. The full text is
                    // a leading newline, the invitation line, a blank line, the link, then two
                    // newlines.
                    msz= msz+"https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID+"\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT,msz);
                    // When the ad shows, the chooser is deferred to onAdClosed; otherwise it opens
                    // right away. Any exception in this block is caught and dropped, so the press
                    // then does nothing visible.
                    if(ggInterstitialAd.isAdLoaded()){
                        ggInterstitialAd.show();

                    }else {
                        startActivity(Intent.createChooser(intent,"choose one"));
                    }

                }catch (Exception e){

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                // Requests the next ad so a later press can show one too, then opens the chooser
                // for the intent set by the press that showed this ad.
                ggInterstitialAd.loadAd();
                startActivity(Intent.createChooser(intent,"choose one"));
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
