/*
 * Shows a splash screen whose progress bar a background task advances by 30 each second, then
 * opens RecipesList and finishes. Before that it builds a DBHelper, starts ad initialization and
 * stores false for "more_test" if the key is absent.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

@SuppressWarnings("deprecation")
public class SplashScreen extends Activity {

	ProgressBar prgLoading;
	int progress = 0;
	SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		new DBHelper(this);
		prgLoading = findViewById(R.id.prgLoading);
		prgLoading.setProgress(progress);

		MobileAds.initialize(this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
					}
				});

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// An existing value is left as it is; only a missing key gets false.
		if (!sharedPreferences.contains("more_test"))
			sharedPreferences.edit().putBoolean("more_test", false).apply();

		Loading task = new Loading();
		task.execute();

	}

	public class Loading extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Progress goes 30, 60, 90, 120, so the loop sleeps four times, about four seconds,
			// before it ends.
			while (progress < 100) {
				try {
					Thread.sleep(1000);
					progress = progress + 30;
					prgLoading.setProgress(progress);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// The splash screen opens RecipesList and finishes, so Back from the menu does not
			// return to it.
			Intent intent = new Intent(SplashScreen.this, RecipesList.class);
			startActivity(intent);
			finish();
		}
	}
}
