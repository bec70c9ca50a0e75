/*
 * Main menu that maps each of its three buttons to an explicit intent for one section screen. No
 * extras are sent, and the menu is not finished, so it stays beneath the section on the back
 * stack.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, opened by SplashScreen: one button each for Series, Cours and Paneaux.
 */
public class RecipesList extends Activity {
    Button series, cours, paneaux;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipes_list);
        // These ids must exist in recipes_list; otherwise findViewById returns null and setting
        // the listener below throws.
        series = findViewById(R.id.series);
        cours = findViewById(R.id.cours);
        paneaux = findViewById(R.id.paneaux);
        // Each listener captures RecipesList.this as the intent's context, so the intent names its
        // target class explicitly.
        series.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(RecipesList.this, Series.class));
            }
        });
        cours.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(RecipesList.this, Cours.class));
            }
        });
        paneaux.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(RecipesList.this, Paneaux.class));
            }
        });
    }
}
