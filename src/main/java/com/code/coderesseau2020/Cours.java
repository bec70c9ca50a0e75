/*
 * Menu of eight lesson buttons, each opening Lecon with its own "lecone_name" key, plus a banner
 * ad. onCreate binds the buttons with the activity itself as their listener, and onClick tells
 * them apart by view id. The banner listener retries the ad whenever a load fails.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Cours extends Activity implements View.OnClickListener {
	Button cours1 ;
	Button cours2 ;
	Button cours3 ;
	Button cours4 ;
	Button cours5 ;
	Button cours6 ;
	Button cours7 ;
	Button cours8 ;


	AdView mAdView ;



	AdRequest adRequest  ;


	InterstitialAd interstitial;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.cours);
		cours1 = findViewById(R.id.cours1);
		cours2 = findViewById(R.id.cours2);
		cours3 = findViewById(R.id.cours3);
		cours4 = findViewById(R.id.cours4);
		cours5 = findViewById(R.id.cours5);
		cours6 = findViewById(R.id.cours6);
		cours7 = findViewById(R.id.cours7);
		cours8 = findViewById(R.id.cours8);


		// All eight buttons share this activity as their listener, so onClick must branch on the
		// view id.
		cours1.setOnClickListener(this);
		cours2.setOnClickListener(this);
		cours3.setOnClickListener(this);
		cours4.setOnClickListener(this);
		cours5.setOnClickListener(this);
		cours6.setOnClickListener(this);
		cours7.setOnClickListener(this);
		cours8.setOnClickListener(this);

		//*************************************ad*****************************
		mAdView= findViewById(R.id.adView);

		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mAdView.setAdListener(new AdListener() {
			// A failed banner load starts another request straight away and prints the error code,
			// so failures keep retrying.
			public void onAdFailedToLoad(int errorCode) {


				mAdView.loadAd(new AdRequest.Builder().build());

				System.out.println("Ad failed: ------------>" + errorCode);
			}
			public void onAdClosed() {

			}
			public void onAdLeftApplication() {

			}
			public void onAdLoaded() {

			}
			public void onAdOpened() {

			}

		});
		//*************************************ad*****************************

	}
	/**
	 * Only delegates to the superclass; nothing in this screen reacts to the new configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onClick(View v) {
		// Each branch checks one id and passes that lesson's key string. At most one branch
		// matches a click, and a view with any other id starts nothing.
		if(v.getId() == R.id.cours1){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "as");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours2){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "ft");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours3){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "ld");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours4){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "vma");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours5){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "udf");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours6){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "mas");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours7){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "Alc");
			startActivity(intent);

		}
		if(v.getId() == R.id.cours8){

			Intent intent = new Intent(Cours.this, Lecon.class);
			intent.putExtra("lecone_name", "permis");
			startActivity(intent);

		}


	}
}
