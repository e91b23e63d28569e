/*
 * Walks the name flow by clicking next on each screen and building the next screen from the intent
 * that click started. It then reads back the StaData value each step stored. Other tests check
 * that blank input stops each step with a toast and that a language choice survives into a new
 * LangActivity.
 */
package com.garbelix.mynamering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The name flow, from PreActivity to CreateRingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NameFlowTest {

    /**
     * Builds the screen from the exact intent the previous step started, after asserting that
     * intent targets this screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the intent started by the click, or null when the click started nothing.
     */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void flowStoresEachValueAndStartsCreateRing() {
        PreActivity pre = Robolectric.buildActivity(PreActivity.class).setup().get();
        // The asserts below give the preset for each tap: ptxt1 Hello, ptxt2 please pick up the
        // phone, ptxt3 Fast, ptxt4 GERMAN.
        pre.findViewById(R.id.ptxt1).performClick();
        NameActivity name = open(NameActivity.class, tap(pre, R.id.next));
        ((EditText) name.findViewById(R.id.edtname)).setText("Ana");
        PostActivity post = open(PostActivity.class, tap(name, R.id.next));
        post.findViewById(R.id.ptxt2).performClick();
        StyleActivity style = open(StyleActivity.class, tap(post, R.id.next));
        style.findViewById(R.id.ptxt3).performClick();
        LangActivity lang = open(LangActivity.class, tap(style, R.id.next));
        lang.findViewById(R.id.ptxt4).performClick();
        // CreateRingActivity is only named in the intent, not built, so no speech engine runs in
        // this test.
        assertEquals(CreateRingActivity.class.getName(), tap(lang, R.id.next).getComponent().getClassName());

        assertEquals("Hello", StaData.pretxt);
        assertEquals("Ana", StaData.name);
        assertEquals("please pick up the phone", StaData.posttxt);
        assertEquals("Fast", StaData.style);
        assertEquals("GERMAN", StaData.lang);
    }

    @Test
    public void blankFieldsShowTheirToastAndStay() {
        List<Class<? extends Activity>> screens = Arrays.asList(PreActivity.class, NameActivity.class, PostActivity.class, StyleActivity.class);
        String[] toasts = {"Enter or select pre text", "Enter name", "Enter or select post text", "Select voice style"};
        for (int i = 0; i < screens.size(); i++) {
            Activity activity = Robolectric.buildActivity(screens.get(i)).setup().get();
            // NameActivity's field has its own id; the other three screens share edtpre.
            int field = screens.get(i) == NameActivity.class ? R.id.edtname : R.id.edtpre;
            ((TextView) activity.findViewById(field)).setText("  ");
            assertNull(tap(activity, R.id.next));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void chosenLanguageIsSavedAndShownAgain() {
        LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
        // ENGLISH is shown before any choice. After ptxt7 stores KOREAN, a newly built instance
        // shows it, so the choice outlives the first activity.
        assertEquals("ENGLISH", ((TextView) lang.findViewById(R.id.edtpre)).getText().toString());
        lang.findViewById(R.id.ptxt7).performClick();
        LangActivity again = Robolectric.buildActivity(LangActivity.class).setup().get();
        assertEquals("KOREAN", ((TextView) again.findViewById(R.id.edtpre)).getText().toString());
    }
}
