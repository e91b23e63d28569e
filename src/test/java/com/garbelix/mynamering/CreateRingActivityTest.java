/*
 * Drives CreateRingActivity under Robolectric. setUp seeds the static StaData fields that the name
 * flow would fill, and start answers the voice-data check that the activity launches for a result.
 * Each test then fires speech callbacks by hand through the shadow engine. The tests check the
 * spoken sentence, the written file, the media-store row, the speech parameters, the installer
 * fallback and playback in DetailActivity. Because StaData is static, setUp must run before each
 * activity is built.
 */
package com.garbelix.mynamering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Making the ringtone, as the name flow leaves StaData, and playing it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRingActivityTest {

    @Before
    public void setUp() {
        StaData.pretxt = "Hello";
        StaData.name = "Ana";
        StaData.posttxt = "your phone is ringing";
        StaData.style = "Normal";
        StaData.lang = "FRENCH";
        // Declares French available to the shadow engine, matching StaData.lang, so the activity
        // can select it after init.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
    }

    /** Starts the screen and answers the voice data check with the given result. */
    private CreateRingActivity start(int checkResult) {
        // setup runs create, start and resume, during which the activity launches the voice-data
        // check. That request is read back and answered with the given code, so each test decides
        // whether the engine counts as ready.
        CreateRingActivity activity = Robolectric.buildActivity(CreateRingActivity.class).setup().get();
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        shadowOf(activity).receiveResult(check.intent, checkResult, new Intent());
        return activity;
    }

    @Test
    public void nextWritesTheRingtoneRegistersItAndOpensDetail() throws Exception {
        ShadowContentResolver.registerProviderInternal("media", null);
        CreateRingActivity activity = start(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        // The three StaData parts are joined with single spaces: "Hello" + " " + "Ana" + " " +
        // "your phone is ringing".
        assertEquals("Hello Ana your phone is ringing", ((TextView) activity.findViewById(R.id.edtname)).getText().toString());
        // Init is not automatic under the shadow. Calling onInit with SUCCESS is what lets the
        // activity set the language checked next.
        shadowOf(activity.mTTS).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.FRENCH, shadowOf(activity.mTTS).getCurrentLanguage());

        activity.findViewById(R.id.next).performClick();
        File file = new File(StaData.path);
        assertEquals(new File(activity.getExternalFilesDir(null), "MyRing"), file.getParentFile());
        // Expected name: the entered name, then "Ring", then fourteen digits and ".mp3", e.g.
        // AnaRing20260101000000.mp3.
        assertTrue(file.getName().matches("AnaRing\\d{14}\\.mp3"));
        // The shadow engine writes the text itself rather than audio, so the trimmed file body
        // must equal the sentence.
        assertEquals("Hello Ana your phone is ringing", new String(Files.readAllBytes(file.toPath())).trim());
        // DetailActivity is started straight after the click, before the utterance has finished.
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The utterance ID is the file name without ".mp3". Completing that utterance is what
        // produces the media-store insert read below.
        shadowOf(activity.mTTS).getUtteranceProgressListener().onDone(file.getName().replace(".mp3", ""));
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(true, row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(activity.getString(R.string.app_name), row.getAsString(MediaStore.MediaColumns.ARTIST));
    }

    @Test
    public void styleSetsPitchAndRate() {
        // Slow must give rate 60 and pitch 100. They are read from TextToSpeech's private mParams
        // bundle, since no public getter exposes them.
        StaData.style = "Slow";
        CreateRingActivity activity = start(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        shadowOf(activity.mTTS).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Bundle params = ReflectionHelpers.getField(activity.mTTS, "mParams");
        assertEquals(60, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(100, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }

    @Test
    public void missingVoiceDataAsksTheInstaller() {
        // A failed check starts the installer instead of creating the engine, so mTTS stays null.
        CreateRingActivity activity = start(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, activity.mTTS);
        // Clears the installer intent so the null check after the click sees only what next
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.next).performClick();
        assertEquals("Text to speech is not ready", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detailPlaysTheFileAtPath() {
        // No real file is needed: the shadow player is given media info for this path, with
        // duration 2000 and no preparation delay.
        StaData.path = "/sdcard/MyRing/AnaRing20260101000000.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StaData.path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // Only the last path segment is shown.
        assertEquals("AnaRing20260101000000.mp3", ((TextView) detail.findViewById(R.id.edtname)).getText().toString());
        detail.findViewById(R.id.play).performClick();
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(StaData.path), shadowOf(detail.mediaPlayer).getDataSource());
    }
}
