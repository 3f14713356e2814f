/*
 * Base of the Robolectric screen tests. It gives the shared title extras, writes ad settings into
 * the SharedPreferences file MyPreference reads, and provides helpers that build an activity,
 * click a view, pick up the last started intent and play the text-to-speech system's callbacks.
 * Robolectric never launches a started activity on its own, so tests chain screens by taking the
 * intent with opened and building it with open.
 */
package com.sollaro.qulixo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the screen tests share: the shipped title, the ad settings and the system's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Must match the shipped asset names, as the reading tests check the file contents.
     */
    static final String NAME = "morning_prayer";
    static final String UPPER = "MORNING PRAYER";

    static Intent title(String name) {
        return new Intent().putExtra("name", name).putExtra("upper", UPPER);
    }

    /**
     * commit writes at once, so a screen built right after sees the value; tests call this before
     * open and check the ads straight after setup.
     */
    static void setPreference(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preference", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible, so its
        // views are ready to query.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs tasks posted to the main looper, such as the ad stubs' failed-load
        // callbacks, so anything a click waits on has happened before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that activity opened last, checked to be the given one. */
    static Intent opened(Activity activity, Class<?> screen) {
        // This takes the intent out of the shadow's record, so a later call sees only other
        // starts, or null; the tests' assertNull checks depend on that.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The banner container is shown and holds the given network's banner. */
    static void assertBanner(Activity screen, Class<? extends View> banner) {
        ViewGroup container = screen.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Only the first child is checked, so the banner must be added first.
        assertTrue(banner.isInstance(container.getChildAt(0)));
    }

    /** Plays the system's part: the voice data check passes and the engine starts with status. */
    static void startEngine(SpeakendActivity activity, int status) {
        ShadowActivity screen = shadowOf(activity);
        // The screen first asks for the voice data check for a result; handing back
        // CHECK_VOICE_DATA_PASS makes it create tts, whose init listener is then given the status.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        shadowOf(activity.tts).getOnInitListener().onInit(status);
    }
}
