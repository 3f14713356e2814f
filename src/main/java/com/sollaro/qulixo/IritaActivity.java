/*
 * Sits between SelectedActivity and AllitiActivity. Its next button copies the extras it was
 * started with onto an AllitiActivity intent when MyPreference.source names an English or Hindi
 * choice, and then finishes itself in every case.
 */
package com.sollaro.qulixo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The in-house ad step of the route. Its ad content has no source here, so it is a plain screen
 * whose Continue goes on by MyPreference.source with the name and upper it was given.
 */
public class IritaActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.irita__activity);
    }

    public void next(View view) {
        // String.valueOf turns a null source into the text null, which matches no case, so only
        // finish runs.
        switch (String.valueOf(MyPreference.source)) {
            case "select_english":
            case "select_hindi":
                startActivity(new Intent(this, AllitiActivity.class).putExtras(getIntent()));
        }
        finish();
    }
}
