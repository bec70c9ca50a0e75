/*
 * Shows the explanation and image for the question whose id arrives in the "explication" extra,
 * plus banner and interstitial ads. onCreate opens the database and starts getDetailTask. That
 * task reads the row off the main thread through getDetailFromDatabase. Back on the main thread,
 * it then calls showDetail, which uses the fields just set.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Explication extends Activity {
    DBHelper dbhelper;
    ImageView imgPreviewDetail;
    String IMG ;
    String EXPL;
    TextView ExpliCATION;
    InterstitialAd interstitial;
    AdRequest adRequest2;
    int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);
        dbhelper = new DBHelper(this);

        // Falls back to question 1 when the extra is missing.
        id = this.getIntent().getIntExtra("explication", 1);

        imgPreviewDetail  = findViewById(R.id.imgPreviewDetail);
        ExpliCATION = findViewById(R.id.exp);

        MobileAds.initialize(this);
        AdView adv =this.findViewById(R.id.adView);
        AdRequest ad = new AdRequest.Builder().build();
        adv.loadAd(ad);
        adRequest2 = new AdRequest.Builder().build();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        //********************************** Interstitial ad *****************
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.idInter));
        interstitial.loadAd(adRequest2);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Each failed interstitial load requests again with the same request object, so
                // failures keep retrying.
                interstitial.loadAd(adRequest2);
            }
        });



        //opening database
        try {
            // An SQLException is rethrown, so the background read never starts.
            dbhelper.openDataBase();
        }

        catch (SQLException sqle) {
            throw sqle;
        }

        new getDetailTask().execute();
    }


    public void getDetailFromDatabase(int id) {

        // Uses index 0, the image name, and index 8, the explanation, of the nine columns. An
        // unknown id leaves the list empty, and get(0) then throws.
        ArrayList<Object> dataList = dbhelper.getDetail(id);
        IMG 	   		       = dataList.get(0).toString();
        EXPL                    = dataList.get(8).toString();

    }

    public void showDetail(){
        // getIdentifier gives 0 when no drawable has the stored name.
        int imageId =  getResources().getIdentifier(IMG, "drawable", getPackageName());
        imgPreviewDetail.setImageResource( imageId);
        ExpliCATION.setText(Html.fromHtml(EXPL+""));
    }

    public class getDetailTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        /**
         * Runs off the main thread and only fills IMG and EXPL. The views are set in
         * onPostExecute, which runs on the main thread after this returns.
         */
        protected Void doInBackground(Void... params) {
            getDetailFromDatabase(id);
            return null;
        }
        protected void onPostExecute(Void result) {
            showDetail();
        }
    }

}
