/*
 * Shows the result of a 40-question series: the score as correct answers over 40, and a grid of 40
 * numbered buttons in 8 rows of 5. Each button's background depends on whether its number is in
 * the "Fauss" list of wrong answers. Tapping a button opens AboutApp for that question and passes
 * on the "serie" map of ticked boxes, so the user's choices can be shown again. isVisible, kept by
 * onStart and onPause, lets the interstitial appear only while this screen is showing.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class Correction extends Activity {
    /**
     * True from onStart until onPause; read by the interstitial listener before it shows the ad.
     */
    boolean isVisible ;
    int serieid;
    AdView mAdView ;
    AdRequest adRequest  ;
    AdRequest adRequest2  ;

    LinearLayout temp;

    InterstitialAd mInterstitialAd;

    /**
     * Next number to print on a button; it counts from 1 to 40 across all rows and is never reset.
     */
    int butonname = 1 ;
    Button answer ;
    LinearLayout Lay ;
    TextView reulta;
    HashMap<String,ArrayList<String>> chekd = new HashMap<String, ArrayList<String>>();

    int correctCount;


    /**
     * Question numbers, from 1 to 40, that the user got wrong.
     */
    ArrayList<Integer> fauss = new ArrayList<>();



    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.isVisible = true;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.correction);


        Lay = findViewById(R.id.corecction);
        reulta = findViewById(R.id.resulta);

        Intent in = getIntent();

        fauss = in.getIntegerArrayListExtra("Fauss");
        serieid = in.getIntExtra("serieid",1);
        this.chekd = (HashMap<String, ArrayList<String>>)in.getSerializableExtra("serie");

        // Assumes exactly 40 questions: three wrong numbers give 37 and the text "37/40". The
        // "Fauss" extra must be present, since size() is called on it.
        correctCount=40-fauss.size();
        reulta.setText(Html.fromHtml(correctCount + "/40"));

        System.out.println("" + fauss.toString());

        for(int i=0;i<8;i++){

            temp = new LinearLayout (this);
            temp.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,//width of Linearlayout
                    LinearLayout.LayoutParams.WRAP_CONTENT,//height of Linearlayout
                    5.0f //weight of Linearlayout
            );

            mAdView= findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                // Starts a new banner request after every failure, so failed loads keep retrying.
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

            //******************ad**************************************


            mInterstitialAd = new InterstitialAd(Correction.this);

            mInterstitialAd.setAdUnitId(getString(R.string.idInter));

            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    // Shows the interstitial only if it has loaded and this screen is visible;
                    // otherwise it only logs.
                    if (mInterstitialAd.isLoaded()&& isVisible) {
                        mInterstitialAd.show();
                    } else {

                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
                // Requests the interstitial again after each failed load.
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                }
                public void onAdClosed() {

                }
                public void onAdLeftApplication() {

                }
                public void onAdOpened() {

                }
            });






            temp.setLayoutParams(layout);
            for(int j=0;j<5;j++){

                answer = new Button(this);
                // Zero width with weight 1 splits each row evenly among its five buttons.
                LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                firstParams.weight = 1 ;
                firstParams.setMargins(5,15,5,15);

                answer.setLayoutParams(firstParams);
                answer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(Correction.this, AboutApp.class);

                        Button but = (Button) v;
                        String text = but.getText().toString();

                        // Treats serieid as the id of the series' last question: with serieid 80,
                        // button 3 opens question 43.
                        intent.putExtra("Question", ((serieid-40)+Integer.parseInt(text)));
                        intent.putExtra("serie", chekd);

                        startActivity(intent);

                    }

                });
                answer.setText(""+butonname);
                // Numbers listed as wrong get the fauss background, and all others get the correct
                // one.
                if(fauss.contains(butonname))
                    answer.setBackgroundResource(R.drawable.fauss);
                else
                    answer.setBackgroundResource(R.drawable.correct);
                temp.addView(answer);
                butonname++;
            }
            Lay.addView(temp);

        }
    }
}
