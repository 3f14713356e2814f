/*
 * Reads a title's text from the app assets in onCreate and passes what it shows on to
 * SpeakendActivity through public static fields, not intent extras. textFile builds the asset path
 * and is the one point MoritiActivity overrides, so onCreate serves both screens. listen must fill
 * displayText, speakText and textType before it starts SpeakendActivity, which reads them.
 */
package com.sollaro.qulixo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the chosen title and its text in SelectedActivity.language, read from
 * assets/alliti/<name>_<language>.txt. A title with no file shows an empty text.
 */
public class AllitiActivity extends AppCompatActivity {
    /** What SpeakendActivity shows and, when textType is 1, speaks. */
    public static String displayText, speakText;
    /**
     * Set to 1 here and to 2 by MoritiActivity, so that SpeakendActivity knows which static
     * speakText to speak.
     */
    public static int textType;
    String name, upper, text;

    /**
     * With name morning_prayer and language english this gives alliti/morning_prayer_english.txt;
     * a null name or language becomes the text null in the path.
     */
    protected String textFile() {
        return "alliti/" + name + "_" + SelectedActivity.language + ".txt";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alliti__activity);

        name = getIntent().getStringExtra("name");
        upper = getIntent().getStringExtra("upper");

        try (InputStream in = getAssets().open(textFile())) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token; an empty file has no token and gives an empty text.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            text = scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            text = "";
        }

        ((TextView) findViewById(R.id.title)).setText(upper);
        ((TextView) findViewById(R.id.text)).setText(text);
    }

    public void listen(View view) {
        displayText = upper;
        speakText = text;
        textType = 1;
        startActivity(new Intent(this, SpeakendActivity.class));
    }

    /** Opens the title's second text. */
    public void more(View view) {
        startActivity(new Intent(this, MoritiActivity.class).putExtra("name", name).putExtra("upper", upper));
    }

    public void back(View view) {
        onBackPressed();
    }
}
