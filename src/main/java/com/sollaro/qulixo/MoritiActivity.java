/*
 * Reuses AllitiActivity's reading screen and onCreate for a second text, changing only the asset
 * path through textFile. It hides the more button and speaks through its own static speakText,
 * marked by textType 2.
 */
package com.sollaro.qulixo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The title's second text, read from assets/moriti/<name>.txt, on AllitiActivity's screen. */
public class MoritiActivity extends AllitiActivity {
    /** What SpeakendActivity speaks when textType is not 1. */
    public static String speakText;

    @Override
    protected String textFile() {
        return "moriti/" + name + ".txt";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come after super.onCreate, which sets the layout that holds this button.
        findViewById(R.id.more).setVisibility(View.GONE);
    }

    @Override
    public void listen(View view) {
        displayText = upper;
        // Inside this class speakText names MoritiActivity's field, which hides
        // AllitiActivity.speakText, so that field keeps its last value.
        speakText = text;
        textType = 2;
        startActivity(new Intent(this, SpeakendActivity.class));
    }
}
