/*
 * Turns the prefix, name and suffix held in StaData into speech, saves it as an mp3 under the
 * app's external files directory and registers that file with the media store as a ringtone,
 * notification and alarm sound. onCreate asks the platform to check for TTS voice data,
 * onActivityResult creates the engine only when that check passes, and onInit then applies the
 * pitch, rate and language chosen on earlier screens. The next button needs that engine: it builds
 * the file path, records it in StaData.path, queues synthesis through saveToAudioFile and then
 * opens DetailActivity, either at once or after an interstitial ad closes. The utterance id both
 * names the file and identifies its completion callback.
 */
package com.garbelix.mynamering;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CreateRingActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{
    private TextView next,edtname;
    private Intent intent;
    /**
     * mUtteranceID starts as "text", but onCreate replaces it with the name, "Ring" and a 14-digit
     * yyyyMMddHHmmss timestamp before any click can run, so the file becomes
     * <name>Ring<timestamp>.mp3 and the completion listener compares against that same value.
     */
    private String mAudioFilename = "",mUtteranceID = "text";
    TextToSpeech mTTS = null;
    /**
     * Request code that ties the startActivityForResult call in onCreate to the matching branch in
     * onActivityResult.
     */
    private final int ACT_CHECK_TTS_DATA = 1000;
    GGAdview ggAdView;
    GGInterstitialAd ggInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);


        // The interstitial starts loading first so it may already be loaded when the next button
        // is pressed.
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

        // Initialize with TTS engine.
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // The answer arrives in onActivityResult, the only place mTTS is created.
        startActivityForResult(checkIntent, ACT_CHECK_TTS_DATA);
        edtname=findViewById(R.id.edtname);
        // Whatever text this view holds at click time is what gets spoken, not the StaData pieces
        // themselves.
        edtname.setText(StaData.pretxt +" "+ StaData.name+" "+ StaData.posttxt);
        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTTS is still null when the voice data check failed or has not answered yet, so
                // nothing is synthesized.
                if(mTTS == null){
                    Toast.makeText(CreateRingActivity.this, "Text to speech is not ready", Toast.LENGTH_SHORT).show();
                    return;
                }
                String filename = getExternalFilesDir(null)+"/MyRing";
                File saveFile = new File(filename);
                if(!saveFile.exists()) {
                    // mkdir creates only the single MyRing level beneath the app's external files
                    // directory.
                    saveFile.mkdir();
                }
                mAudioFilename = saveFile.getAbsolutePath() + "/" + mUtteranceID + ".mp3";
                // The path is kept in StaData so it stays available after this activity moves on.
                StaData.path= mAudioFilename;
                saveToAudioFile(edtname.getText().toString(),mAudioFilename);
                intent = new Intent(CreateRingActivity.this, DetailActivity.class);
                // intent is stored in a field first because onAdClosed starts it later; when no ad
                // is loaded the screen changes immediately.
                if (ggInterstitialAd.isAdLoaded()) {

                    ggInterstitialAd.show();

                } else {
                    startActivity(intent);


                }

            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Date resultdate = new Date();
        // A new timestamp on each onCreate gives each visit its own file name and utterance id.
        mUtteranceID=StaData.name+"Ring"+sdf.format(resultdate);
    }

    @Override
    public void onInit(int status) {
        // Settings are applied only when the engine reports success and exists; a style matching
        // none of the six keeps the engine's defaults, e.g. "Slow" leaves pitch at 1.0 and sets
        // the rate to 0.6.
        if(status == TextToSpeech.SUCCESS){
            if (mTTS != null) {
                // The six styles that activity_style offers set the voice's pitch and speed.
                String st = StaData.style;
                if (st.equals("Normal")) {
                    mTTS.setPitch(1.0f);
                    mTTS.setSpeechRate(1.0f);
                }else if( st.equals("Slow")){
                    mTTS.setPitch(1.0f);
                    mTTS.setSpeechRate(0.6f);
                }else if( st.equals("Fast")){
                    mTTS.setPitch(1.0f);
                    mTTS.setSpeechRate(1.6f);
                }else if( st.equals("Deep")){
                    mTTS.setPitch(0.6f);
                    mTTS.setSpeechRate(0.9f);
                }else if( st.equals("High")){
                    mTTS.setPitch(1.6f);
                    mTTS.setSpeechRate(1.0f);
                }else if( st.equals("Cartoon")){
                    mTTS.setPitch(2.0f);
                    mTTS.setSpeechRate(1.3f);
                }
                // The language words must match exactly, in upper case, the keys LangActivity
                // stores.
                String s = StaData.lang;
                if (s.equals("ENGLISH")) {
                    mTTS.setLanguage(Locale.US);
                }else if( s.equals("CHINESE")){
                    mTTS.setLanguage(Locale.CHINA);
                }else if( s.equals("FRENCH")){
                    mTTS.setLanguage(Locale.FRENCH);
                }else if( s.equals("GERMAN")){
                    mTTS.setLanguage(Locale.GERMAN);
                }else if( s.equals("ITALIAN")){
                    mTTS.setLanguage(Locale.ITALY);
                }else if( s.equals("JAPANESE")){
                    mTTS.setLanguage(Locale.JAPAN);
                }else if( s.equals("KOREAN")){
                    mTTS.setLanguage(Locale.KOREA);
                }else{
                    mTTS.setPitch(0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACT_CHECK_TTS_DATA){
            // On a pass the engine is built with this activity as its listener, so onInit runs
            // once it is ready.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS){
                mTTS = new TextToSpeech(this, this);
            }else{
                // Otherwise the installer is opened and mTTS stays null; the check runs only in
                // onCreate, so the button keeps showing the toast on this screen.
                Intent installData = new Intent();
                installData.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installData);
            }
        }
    }

    private void saveToAudioFile(final String text, final String mAudioFilename) {
        // The listener is set before synthesis is queued; completion is matched by utterance id, so
        // only this file triggers the media insert.
        mTTS.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
            @Override
            public void onUtteranceCompleted(String s) {
                // Completions of any other utterance id are ignored.
                if(s.equals(mUtteranceID)) {
                    try {
                        File soundFile = new File(mAudioFilename);
                        if (soundFile.getAbsoluteFile() != null) {
                            ContentValues content = new ContentValues();
                            // The DATA column holds the file path, the same value used in the
                            // delete selection below.
                            content.put(MediaStore.MediaColumns.DATA,soundFile.getAbsolutePath());
                            content.put(MediaStore.MediaColumns.TITLE, "ring");
                            content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            content.put(MediaStore.MediaColumns.SIZE, soundFile.length());
                            content.put(MediaStore.MediaColumns.ARTIST, getString(R.string.app_name));
                            content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                            content.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                            content.put(MediaStore.Audio.Media.IS_ALARM, true);
                            content.put(MediaStore.Audio.Media.IS_MUSIC, false);

                            // Replace any existing media entry for this file before inserting the new one.
                            Uri uriSound = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());
                            // Deleting rows with this path first keeps repeated saves to one path
                            // from leaving several media entries; any exception is only logged.
                            getContentResolver().delete(uriSound, MediaStore.MediaColumns.DATA + "=?", new String[]{soundFile.getAbsolutePath()});
                            getContentResolver().insert(uriSound, content);
                        }
                    } catch (Exception e) { Log.d("RING", "Register failed "+e); }
                }
            }
        });
        // From API 21 the Bundle and File overload takes the id directly; older versions pass it
        // through the params map, and without it the completion callback would carry no id to
        // match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTTS.synthesizeToFile(text, null, new File(mAudioFilename), mUtteranceID);
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, mUtteranceID);
            mTTS.synthesizeToFile(text, params, mAudioFilename);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitialAd.
        ggInterstitialAd.destroy();
        // mTTS can be null here when the voice data check never passed.
        if (mTTS != null) {
            mTTS.shutdown();
        }
    }



    //GreedyGame
    void loadInterstitialAd(){
        // The ad unit id comes from StaData.adif.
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

                // Resumes the navigation the next button deferred, using the intent it stored.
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

        // Loading begins only after the listener is set, so load events are reported.
        ggInterstitialAd.loadAd();
    }


}
