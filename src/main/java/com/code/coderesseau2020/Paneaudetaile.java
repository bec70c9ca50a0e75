/*
 * Resolves the category code from the starting intent to a drawable of this package by name, and
 * shows it in one image view.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the sign board of one category. The code sent by Paneaux under "paneauxdetaile" is the
 * name of its drawable.
 */
public class Paneaudetaile extends Activity {
    ImageView imgPaneau;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paneaudetaile);
        imgPaneau = findViewById(R.id.imgPaneau);
        String code = getIntent().getStringExtra("paneauxdetaile");
        // An unknown code gives id 0, and setImageResource then leaves the view empty instead of
        // throwing.
        imgPaneau.setImageResource(getResources().getIdentifier(code, "drawable", getPackageName()));
    }
}
