/*
 * Shows ten series buttons under a banner ad. Each button opens RecipeDetail with the first row id
 * of its series in the "explication" extra, which is 1 + 40 × (n − 1) for button n. Buttons 1 to 5
 * always open their series. Buttons 6 to 10 first read the "more_test" preference and show a
 * ViewDialog instead when it is false. The banner asks for a new ad each time loading fails.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Series extends Activity {

    AdView mAdView;
    InterstitialAd interstitial;
    AdRequest adRequest, adRequest2;
    /**
     * Buttons serie1 to serie10 map in order to the series starting at rows 1 to 361.
     */
    Button serie1, serie2, serie3, serie4, serie5, serie6, serie7, serie8, serie9, serie10;
    /**
     * Holds this activity so the listeners can pass it to ViewDialog and use its context for the
     * preference lookup.
     */
    public Activity act;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any listener can run, since the locked series read their preferences through
        // act.
        act = this;
        setContentView(R.layout.serie);

        serie1 = findViewById(R.id.serie1);
        serie2 = findViewById(R.id.serie2);
        serie3 = findViewById(R.id.serie3);
        serie4 = findViewById(R.id.serie4);
        serie5 = findViewById(R.id.serie5);
        serie6 = findViewById(R.id.serie6);
        serie7 = findViewById(R.id.serie7);
        serie8 = findViewById(R.id.serie8);
        serie9 = findViewById(R.id.serie9);
        serie10 = findViewById(R.id.serie10);


        // Ads are initialized before the first banner request.
        MobileAds.initialize(this);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only onAdFailedToLoad does anything; the other callbacks are empty.
        mAdView.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {
            }

            // Each failure starts a new load at once and prints the error code i.
            @Override
            public void onAdFailedToLoad(int i) {
                // retry loading the banner
                mAdView.loadAd(new AdRequest.Builder().build());
                System.out.println("Ad failed: ------------>" + i);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

        });

        // Series start ids step by 40 to match the 40 rows RecipeDetail covers from its start: 1,
        // 41, 81, and so on up to 361.
        serie1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Series.this, RecipeDetail.class);
                // Series 1 starts at row 1, the same value RecipeDetail falls back to when the
                // extra is missing.
                intent.putExtra("explication", 1);
                startActivity(intent);

            }
        });
        serie2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Series.this, RecipeDetail.class);
                intent.putExtra("explication", 41);
                startActivity(intent);


            }
        });
        serie3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Series.this, RecipeDetail.class);
                intent.putExtra("explication", 81);
                startActivity(intent);

            }
        });
        serie4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Series.this, RecipeDetail.class);
                intent.putExtra("explication", 121);
                startActivity(intent);

            }
        });
        serie5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Series.this, RecipeDetail.class);
                intent.putExtra("explication", 161);
                startActivity(intent);

            }
        });

        // Locked series. getBoolean returns true when the key is absent, but SplashScreen stores
        // false whenever it finds none. After the splash, these series therefore show the dialog
        // unless true has since been stored.
        serie6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences pref;

                // The app's default shared preferences, the same store SplashScreen writes
                // more_test to.
                pref = PreferenceManager.getDefaultSharedPreferences(Series.this.act.getApplicationContext());
                boolean more_test = Boolean.valueOf(pref.getBoolean("more_test", true));

                if (more_test) {

                    Intent intent = new Intent(Series.this, RecipeDetail.class);
                    intent.putExtra("explication", 201);
                    startActivity(intent);
                } else {

                    ViewDialog alert = new ViewDialog();

                    // The dialog gets this activity, the title_dialog string and the package name;
                    // no series starts on this path.
                    alert.showDialog(Series.this.act, getResources().getString(R.string.title_dialog), getPackageName());
                }

            }
        });
        // Same check as series 6, opening the series that starts at row 241.
        serie7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences pref;

                pref = PreferenceManager.getDefaultSharedPreferences(Series.this.act.getApplicationContext());
                boolean more_test = Boolean.valueOf(pref.getBoolean("more_test", true));
                if (more_test) {

                    Intent intent = new Intent(Series.this, RecipeDetail.class);
                    intent.putExtra("explication", 241);
                    startActivity(intent);
                } else {

                    ViewDialog alert = new ViewDialog();

                    alert.showDialog(Series.this.act, getResources().getString(R.string.title_dialog), getPackageName());
                }
            }
        });
        // Series 8, starting at row 281, uses the same lock as series 6.
        serie8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences pref;

                pref = PreferenceManager.getDefaultSharedPreferences(Series.this.act.getApplicationContext());
                boolean more_test = Boolean.valueOf(pref.getBoolean("more_test", true));

                if (more_test) {

                    Intent intent = new Intent(Series.this, RecipeDetail.class);
                    intent.putExtra("explication", 281);
                    startActivity(intent);
                } else {

                    ViewDialog alert = new ViewDialog();

                    alert.showDialog(Series.this.act, getResources().getString(R.string.title_dialog), getPackageName());
                }
            }
        });
        // Series 9, starting at row 321, uses the same lock.
        serie9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences pref;

                pref = PreferenceManager.getDefaultSharedPreferences(Series.this.act.getApplicationContext());
                boolean more_test = Boolean.valueOf(pref.getBoolean("more_test", true));

                if (more_test) {

                    Intent intent = new Intent(Series.this, RecipeDetail.class);
                    intent.putExtra("explication", 321);
                    startActivity(intent);
                } else {

                    ViewDialog alert = new ViewDialog();

                    alert.showDialog(Series.this.act, getResources().getString(R.string.title_dialog), getPackageName());
                }
            }
        });

        // Same check as series 6; only this button also changes its own background after opening
        // its series.
        serie10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SharedPreferences pref;

                pref = PreferenceManager.getDefaultSharedPreferences(Series.this.act.getApplicationContext());
                boolean more_test = Boolean.valueOf(pref.getBoolean("more_test", true));

                if (more_test) {

                    Intent intent = new Intent(Series.this, RecipeDetail.class);
                    intent.putExtra("explication", 361);
                    startActivity(intent);
                    // Set right after startActivity, while RecipeDetail opens; no other button
                    // changes its background.
                    serie10.setBackgroundResource(R.drawable.boutonserie);
                } else {

                    ViewDialog alert = new ViewDialog();

                    alert.showDialog(Series.this.act, getResources().getString(R.string.title_dialog), getPackageName());
                }
            }
        });

    }

}
