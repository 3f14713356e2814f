/*
 * Tests the listen screen, reached as a user would from AllitiActivity's listen button in English.
 * When it opens, the screen asks for the voice data check with request code 100. A passing check
 * and a SUCCESS init make Play work, and Play and Stop then take turns on the same button. An
 * ERROR init disables that button, a failed check opens the installer, and back stops speech,
 * while only onDestroy shuts the engine down. The last two tests check which ad views each network
 * setting shows.
 */
package com.sollaro.qulixo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

public class SpeakendActivityTest extends ScreenTest {

    /** The listen screen as the app reaches it: Listen on the shipped title in English. */
    private static SpeakendActivity openFromListen() {
        // Set so the reading screen resolves the English asset, whatever an earlier test left in
        // the static field.
        SelectedActivity.language = "english";
        AllitiActivity alliti = open(AllitiActivity.class, title(NAME));
        click(alliti, R.id.listen);
        return open(SpeakendActivity.class, opened(alliti, SpeakendActivity.class));
    }

    private static String label(Activity screen) {
        return ((Button) screen.findViewById(R.id.play)).getText().toString();
    }

    @Test
    public void showsTheTitleAndAsksForTheVoiceDataCheck() {
        SpeakendActivity screen = openFromListen();

        assertEquals(UPPER, ((TextView) screen.findViewById(R.id.tvt)).getText().toString());
        ShadowActivity.IntentForResult check = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // 100 is the request code the screen uses for the check.
        assertEquals(100, check.requestCode);
    }

    @Test
    public void playSpeaksAndPressedAgainStops() {
        SpeakendActivity screen = openFromListen();
        startEngine(screen, TextToSpeech.SUCCESS);
        // Before any speech the button reads Play and can be clicked.
        assertEquals("Play", label(screen));
        assertTrue(screen.findViewById(R.id.play).isClickable());

        click(screen, R.id.play);
        // After the first press the same button reads Stop, and the text has gone to the engine.
        assertEquals("Stop", label(screen));
        assertEquals(AllitiActivity.speakText, shadowOf(screen.tts).getLastSpokenText());
        // QUEUE_FLUSH replaces anything already queued, so each Play starts the text over.
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(screen.tts).getQueueMode());

        // A second press on the same button stops the engine and restores the label.
        click(screen, R.id.play);
        assertEquals("Play", label(screen));
        assertTrue(shadowOf(screen.tts).isStopped());
    }

    @Test
    public void engineErrorTellsTheDeviceIsNotSupported() {
        SpeakendActivity screen = openFromListen();

        startEngine(screen, TextToSpeech.ERROR);

        // An ERROR status replaces the label and makes the button unclickable.
        assertEquals("Your device not supported", label(screen));
        assertFalse(screen.findViewById(R.id.play).isClickable());
    }

    @Test
    public void failedCheckOpensTheInstallerAndPlayIsIgnored() {
        SpeakendActivity screen = openFromListen();
        ShadowActivity shadow = shadowOf(screen);

        // A failing result leads the screen to start ACTION_INSTALL_TTS_DATA instead of creating
        // the engine.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());

        click(screen, R.id.play);
        // The engine is never created, so Play changes neither speech nor the label.
        assertNull(screen.tts);
        assertEquals("Play", label(screen));
    }

    @Test
    public void backClosesTheScreenStopsSpeechAndDestroyShutsTheEngine() {
        SpeakendActivity screen = openFromListen();
        startEngine(screen, TextToSpeech.SUCCESS);
        click(screen, R.id.play);

        screen.findViewById(R.id.back).performClick();

        // Back finishes the screen and stops speech at once.
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen.tts).isStopped());
        // Finishing alone does not run onDestroy under Robolectric, so the test calls it to see
        // the shutdown.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
        assertTrue(shadowOf(screen.tts).isShutdown());
    }

    @Test
    public void admobShowsItsBannerAndTemplate() {
        setPreference("admob_status", "1");

        SpeakendActivity screen = openFromListen();

        assertBanner(screen, com.google.android.gms.ads.AdView.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void facebookShowsItsBannerAndNoNativeAdArrives() {
        setPreference("facebook_status", "1");

        SpeakendActivity screen = openFromListen();

        assertBanner(screen, com.facebook.ads.AdView.class);
        // With Facebook the template stays GONE, unlike with AdMob.
        assertEquals(View.GONE, screen.findViewById(R.id.my_template).getVisibility());
        // No native ad is added, as the Facebook NativeAd stub never loads one.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
    }
}
