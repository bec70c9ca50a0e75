/*
 * Shows four buttons under a banner ad. Each button opens Paneaudetaile and passes a short code
 * string under the "paneauxdetaile" extra, and that code is the only thing that differs between
 * the four handlers. Nothing is kept between clicks, and the banner request is built and loaded
 * once in onCreate.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Paneaux extends Activity {
    Button pan1, pan2, pan3, pan4 ;
    AdView mAdView;
    InterstitialAd interstitial;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paneaux);
        pan1 = findViewById(R.id.pan1);
        pan2 = findViewById(R.id.pan2);
        pan3 = findViewById(R.id.pan3);
        pan4 = findViewById(R.id.pan4);
        mAdView = findViewById(R.id.adView);
        // The banner is loaded only after setContentView and findViewById have supplied the ad
        // view; before that mAdView would be null.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        pan1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Paneaux.this, Paneaudetaile.class);
                // Only this extra changes between buttons: pan1 to pan4 send "po", "pin", "pd" and
                // "pind" under the same key.
                intent.putExtra("paneauxdetaile", "po");
                startActivity(intent);

            }

        });
        pan2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Paneaux.this, Paneaudetaile.class);
                intent.putExtra("paneauxdetaile", "pin");
                startActivity(intent);

            }
        });
        pan3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Paneaux.this, Paneaudetaile.class);
                intent.putExtra("paneauxdetaile", "pd");
                startActivity(intent);

            }
        });
        pan4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Paneaux.this, Paneaudetaile.class);
                intent.putExtra("paneauxdetaile", "pind");
                startActivity(intent);

            }
        });
    }
}
