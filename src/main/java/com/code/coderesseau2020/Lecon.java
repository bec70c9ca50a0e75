/*
 * Resolves the lesson key from the starting intent to a string resource of this package by name,
 * and shows that string, parsed as HTML, in one text view.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

/**
 * Shows one lesson. The key sent by Cours under "lecone_name" is the name of the lesson's string.
 */
public class Lecon extends Activity {
    TextView lecon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lecon);
        lecon = findViewById(R.id.lecon);
        String name = getIntent().getStringExtra("lecone_name");
        // An unknown key gives 0, and getString then throws.
        int textId = getResources().getIdentifier(name, "string", getPackageName());
        lecon.setText(Html.fromHtml(getString(textId)));
    }
}
