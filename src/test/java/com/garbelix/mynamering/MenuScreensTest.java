/*
 * Builds the screens behind the menu's other cards directly, without the menu, and checks what
 * each does. It covers the ringtone list and its tap, the language picker shared with the name
 * flow, the share chooser, the store page and the privacy text.
 */
package com.garbelix.mynamering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that the menu's other cards open.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void myListShowsTheRingtonesAndOpensTheTappedOne() throws Exception {
        // The folder and two empty files must exist before the activity is built, because
        // MyListActivity reads the folder only in onCreate.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "MyRing");
        dir.mkdirs();
        new File(dir, "AnaRing20260101000000.mp3").createNewFile();
        new File(dir, "BenRing20260101000000.mp3").createNewFile();
        MyListActivity activity = Robolectric.buildActivity(MyListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // Compared as sets because File.listFiles guarantees no order.
        assertEquals(new HashSet<>(Arrays.asList("AnaRing20260101000000.mp3", "BenRing20260101000000.mp3")),
                new HashSet<>(Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1))));

        // Clicks position 1, then asks the adapter which name sits there, so the check holds in
        // either file order.
        list.performItemClick(null, 1, 1);
        assertEquals(new File(dir, (String) list.getAdapter().getItem(1)).getAbsolutePath(), StaData.path);
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setLanguageIsTheOneLangShowsAndNextCloses() {
        SetLangActivity set = Robolectric.buildActivity(SetLangActivity.class).setup().get();
        // ptxt3 is expected to select FRENCH. Pressing next must finish the picker and leave that
        // choice for a newly built LangActivity to show.
        set.findViewById(R.id.ptxt3).performClick();
        set.findViewById(R.id.next).performClick();
        assertTrue(set.isFinishing());
        LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
        assertEquals("FRENCH", ((TextView) lang.findViewById(R.id.edtpre)).getText().toString());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.next).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, whose text must contain this
        // package's store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.garbelix.mynamering"));
    }

    @Test
    public void rateOpensTheStorePageAndCloses() {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        Intent view = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link ends with the package name as the id parameter. isFinishing is already
        // true because onCreate called finish during setup.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.garbelix.mynamering"), view.getData());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void privacyShowsThePolicy() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String shown = ((TextView) privacy.findViewById(R.id.txt)).getText().toString();
        // Only the opening words and one phrase of the policy are checked, not the full text.
        assertTrue(shown.startsWith("Privacy policy") && shown.contains("storage permission"));
    }
}
