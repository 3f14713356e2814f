/*
 * Drives the reading screens as a user would: choose a language, open the title, press listen and
 * then play. The test then compares what the text-to-speech shadow last spoke with the text on
 * screen. The tests use ScreenTest's helpers and the shipped morning_prayer assets, and they set
 * SelectedActivity.language directly wherever the choosing screen is skipped.
 */
package com.sollaro.qulixo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class AllitiActivityTest extends ScreenTest {

    private static String text(AllitiActivity screen) {
        return ((TextView) screen.findViewById(R.id.text)).getText().toString();
    }

    /** Listen on a reading screen, then Play on the listen screen: what the engine speaks. */
    private static String listenAndPlay(AllitiActivity screen) {
        // click also idles the main looper, so the start of SpeakendActivity is recorded before
        // opened looks for it.
        click(screen, R.id.listen);
        // Robolectric only records a started activity, so the intent is taken from the record and
        // the screen is built from it here.
        SpeakendActivity speakend = open(SpeakendActivity.class, opened(screen, SpeakendActivity.class));
        assertEquals(UPPER, ((TextView) speakend.findViewById(R.id.tvt)).getText().toString());
        // Play only speaks once the voice data check has passed and the engine has reported
        // SUCCESS, which startEngine stands in for.
        startEngine(speakend, TextToSpeech.SUCCESS);
        click(speakend, R.id.play);
        return shadowOf(speakend.tts).getLastSpokenText();
    }

    @Test
    public void englishChosenShowsTheEnglishTextWhichListenSpeaks() {
        SelectedActivity selected = open(SelectedActivity.class, title(NAME));
        selected.findViewById(R.id.english).performClick();

        AllitiActivity screen = open(AllitiActivity.class, opened(selected, AllitiActivity.class));

        assertEquals(UPPER, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertTrue(text(screen).startsWith("May this morning"));
        // Equality, not just a prefix, shows the whole file is spoken.
        assertEquals(text(screen), listenAndPlay(screen));
    }

    @Test
    public void secondTextShowsAndListenSpeaksIt() {
        // Set by hand because SelectedActivity is skipped, and the static field would otherwise
        // keep whatever an earlier test left.
        SelectedActivity.language = "english";
        AllitiActivity alliti = open(AllitiActivity.class, title(NAME));
        click(alliti, R.id.more);

        AllitiActivity screen = open(MoritiActivity.class, opened(alliti, MoritiActivity.class));

        assertEquals(View.GONE, screen.findViewById(R.id.more).getVisibility());
        assertTrue(text(screen).startsWith("This prayer is said"));
        assertEquals(text(screen), listenAndPlay(screen));
    }

    @Test
    public void titleWithNoFileShowsNoText() {
        // With no_such_title the path is alliti/no_such_title_hindi.txt; no such asset exists, so
        // opening it throws and the text stays empty.
        SelectedActivity.language = "hindi";

        AllitiActivity screen = open(AllitiActivity.class, title("no_such_title"));

        assertEquals("", text(screen));
    }
}
