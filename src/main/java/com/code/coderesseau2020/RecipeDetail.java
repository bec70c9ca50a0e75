/*
 * Runs one 40-question series of a multiple-choice quiz, reading it row by row from
 * DBHelper.getDetail and starting at the row id in the "explication" extra. getDetailTask loads
 * and shows the first row. After that, each Next click scores the shown question with resulta,
 * then loads and shows the next row. Once the last row is scored, the wrong question numbers and
 * the ticked boxes go to Correction and the activity finishes. While the activity is started, a
 * timer tries to show an interstitial ad every two minutes.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecipeDetail extends Activity {

    DBHelper dbhelper;
    TextView PROPOSTION1, PROPOSTION2, num;
    ProgressBar prgLoading;
    CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * Fields of the current row, set by getDetailFromDatabase: IMAGE is a drawable name, PROPOTION
     * and PROPOTION2 are the prompts, LABELL1 to LABELL4 are the choices and res is the answer
     * string.
     */
    String LABELL1, LABELL2, LABELL3, LABELL4, res, IMAGE, Answer, PROPOTION, PROPOTION2, Expliqation;
    Button next, prev;
    ArrayList<Object> data;
    ScrollView sclDetail;
    /**
     * id is the row shown, stop is the last row of the series, resulta counts correct answers and
     * flag records the box layout chosen by showDetail.
     */
    int id, resulta = 0, stop, flag = -1;
    ArrayList<Integer> FAUSSANSWER;
    private ScheduledExecutorService scheduler;
    private boolean isVisible;
    private AdView mAdView;

    AdRequest adRequest2;
    InterstitialAd mInterstitialAd;

    /**
     * Keys are "question" plus the row id; values are the box names resulta listed for that
     * question.
     */
    HashMap<String, ArrayList<String>> chekd;
    public ArrayList<String> chekedList;
    PhotoView imgPreviewDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_detail);
        FAUSSANSWER = new ArrayList<>();
        id = getIntent().getIntExtra("explication", 1);
        System.out.print("" + id);
        dbhelper = new DBHelper(this);
        next = findViewById(R.id.next);
        chekd = new HashMap<>();
        num = findViewById(R.id.num);
        PROPOSTION1 = findViewById(R.id.PROPOSTION1);
        PROPOSTION2 = findViewById(R.id.PROPOSTION2);
        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);
        checkBox5 = findViewById(R.id.checkBox5);
        imgPreviewDetail = findViewById(R.id.imgPreviewDetail);
        prgLoading = findViewById(R.id.prgLoading);

        DBHelper helper = new DBHelper(this);
        helper.openDataBase();

        // Covers 40 rows. A series starting at 41 stops at 80, where Next scores the question and
        // opens Correction instead of loading row 81.
        stop = id + 39;
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                resulta();
                if (id < stop) {
                    id++;
                    getDetailFromDatabase();
                    showDetail();
                } else {
                    // Next is disabled before leaving so a second tap cannot open Correction
                    // twice.
                    Intent intentf = new Intent(RecipeDetail.this, Correction.class);
                    intentf.putIntegerArrayListExtra("Fauss", FAUSSANSWER);
                    intentf.putExtra("serie", chekd);
                    intentf.putExtra("serieid", id);
                    next.setEnabled(false);
                    startActivity(intentf);
                    finish();
                }
            }
        });


        try {
            dbhelper.openDataBase();
        } catch (SQLException e) {

            throw e;

        }
        // Next scores the question shown, so it waits until the first one has loaded.
        next.setEnabled(false);
        getDetailTask task = new getDetailTask();
        task.execute();
    }

    public int resulta() {
        int totalCheckedChecked = 0;
        int item = 0;
        // res must contain a colon, or this index throws. The text after it holds the correct
        // letters joined by "-", so ": A-C" gives tokens A and C.
        String answer = res.split(":")[1].trim();
        chekedList = new ArrayList<String>();

        String[] tokens = answer.split("-");
        // Each checked box is counted and listed once per token, and is matched only against that
        // pass's token. With tokens A and C and boxes A and C ticked, each pass adds 2 to
        // totalCheckedChecked and 1 to item, so they end at 4 and 2.
        for (int j = 0; j < tokens.length; j++) {
            if (checkBox1.isChecked()) {
                totalCheckedChecked++;
                chekedList.add("checkBox1");
                // The letter is the box text before the first ")", so "B) ..." gives "B".
                String theChecked1 = checkBox1.getText().toString().split("\\)")[0].trim();
                if (tokens[j].equals(theChecked1)) {
                    item++;
                }
            }
            if (checkBox2.isChecked()) {
                totalCheckedChecked++;
                chekedList.add("checkBox2");
                // extract the letter to detrmine if it's correct one or not
                String theChecked2 = checkBox2.getText().toString().split("\\)")[0].trim();
                if (tokens[j].equals(theChecked2)) {
                    item++;
                }
            }
            if (checkBox3.isChecked()) {
                totalCheckedChecked++;
                chekedList.add("checkBox3");
                // extract the letter to detrmine if it's correct one or not
                String theChecked3 = checkBox3.getText().toString().split("\\)")[0].trim();
                if (tokens[j].equals(theChecked3)) {
                    item++;
                }
            }
            if (checkBox4.isChecked()) {
                totalCheckedChecked++;
                chekedList.add("checkBox4");
                // extract the letter to detrmine if it's correct one or not
                String theChecked4 = checkBox4.getText().toString().split("\\)")[0].trim();
                if (tokens[j].equals(theChecked4)) {
                    item++;
                }
            }
            if (checkBox5.isChecked()) {
                totalCheckedChecked++;
                chekedList.add("checkBox5");
                // extract the letter to detrmine if it's correct one or not
                String theChecked5 = checkBox5.getText().toString().split("\\)")[0].trim();
                if (tokens[j].equals(theChecked5)) {
                    item++;
                }
            }

        }
        // Clearing every box keeps the boxes hidden for the next question unchecked, so they add
        // nothing to its score.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        // A question counts as correct only when every token matched and exactly tokens.length
        // boxes were ticked. Ticking A, B and C against A and C gives item 2 but a total of 6, not
        // 4, so it is wrong.
        if (item == tokens.length && totalCheckedChecked == tokens.length * item) {
            resulta = resulta + 1;
        } else {
            // Gives the place in the series: row 85 gives 84 % 40 + 1 = 5.
            FAUSSANSWER.add((id - 1) % 40 + 1);
        }
        System.out.println("*******>" + (chekedList).toString());
        chekd.put("question" + id, chekedList);
        return resulta;
    }


    public void getDetailFromDatabase() {

        // The row needs at least eight entries, read in order as image name, two prompts, four
        // labels and the answer.
        ArrayList<Object> DATA = dbhelper.getDetail(id);
        System.out.println("------------->" + DATA.size());
        IMAGE = DATA.get(0).toString();
        PROPOTION = DATA.get(1).toString();
        PROPOTION2 = DATA.get(2).toString();
        LABELL1 = DATA.get(3).toString();
        LABELL2 = DATA.get(4).toString();
        LABELL3 = DATA.get(5).toString();
        LABELL4 = DATA.get(6).toString();
        res = DATA.get(7).toString();
        // Boxes 3–5 start hidden; showDetail then reveals the ones the current question uses.
        // The background task also calls this, so the views change on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                checkBox5.setVisibility(View.GONE);
                checkBox4.setVisibility(View.GONE);
                checkBox3.setVisibility(View.GONE);
            }
        });

    }

    public void showDetail() {
        int iImage = getResources().getIdentifier(IMAGE, "drawable", getPackageName());
        imgPreviewDetail.setImageResource(iImage);


        System.out.println("**" + PROPOTION2 + "**");
        // The layout depends on which fields are empty. With no second prompt, a missing third
        // label gives two boxes (flag 1), a missing fourth label gives three (flag 2), and
        // otherwise four show (flag 3). A second prompt gives flag 4.
        if (PROPOTION2.equals("")) {
            PROPOSTION2.setVisibility(View.GONE);
            if (LABELL3.equals("")) {
                flag = 1;
                checkBox5.setVisibility(View.GONE);
                checkBox4.setVisibility(View.GONE);
                checkBox3.setVisibility(View.GONE);
            } else {
                if (LABELL4.equals("")) {

                    checkBox3.setVisibility(View.VISIBLE);
                    checkBox5.setVisibility(View.GONE);
                    checkBox4.setVisibility(View.GONE);
                    flag = 2;
                } else {
                    flag = 3;
                    checkBox3.setVisibility(View.VISIBLE);
                    checkBox4.setVisibility(View.VISIBLE);
                    checkBox5.setVisibility(View.GONE);

                }
            }
        } else {

            // Box 3 is hidden and boxes 4 and 5 take the third and fourth labels, so four choices
            // still show below the second prompt.
            flag = 4;

            PROPOSTION2.setVisibility(View.VISIBLE);
            checkBox3.setVisibility(View.GONE);
            checkBox4.setVisibility(View.VISIBLE);
            checkBox5.setVisibility(View.VISIBLE);

        }
        PROPOSTION1.setText(Html.fromHtml(PROPOTION));
        PROPOSTION2.setText(Html.fromHtml(PROPOTION2));
        checkBox1.setText(Html.fromHtml(LABELL1));
        checkBox2.setText(Html.fromHtml(LABELL2));
        checkBox3.setText(Html.fromHtml(LABELL3));
        // In flags 1 to 3, box 5 repeats label 4 but stays hidden.
        if (flag == 4) {
            checkBox4.setText(Html.fromHtml(LABELL3));
            checkBox5.setText(Html.fromHtml(LABELL4));
        } else {
            checkBox4.setText(Html.fromHtml(LABELL4));
            checkBox5.setText(Html.fromHtml(LABELL4));
        }

        // Row 41 shows as 1/40.
        num.setText(Html.fromHtml((((id - 1) % 40) + 1) + "/40"));

        // Every question shown reloads the banner and replaces the interstitial through prepareAd.
        MobileAds.initialize(this);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        prepareAd();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    /**
     * Builds a new interstitial from the idInter ad unit and starts loading it; the timer set up
     * in onStart is what shows it.
     */
    public void prepareAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    public class getDetailTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread. getDetailFromDatabase posts its view changes to the UI
            // thread, and onPostExecute then does the rest.
            getDetailFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread once the row has been read, so Next becomes usable only after
            // the first question shows.
            prgLoading.setVisibility(View.GONE);
            showDetail();
            next.setEnabled(true);

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        // Timer
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run comes 45 seconds after start and then every 120 seconds, and each run
            // hops to the UI thread.
            scheduler.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    Log.i("hello", "world");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {

                                // Shows the ad only if it has loaded and the activity has not been
                                // paused since onStart, then requests a replacement either way.
                                // Exceptions here are caught and dropped.
                                if (mInterstitialAd.isLoaded() && isVisible) {
                                    mInterstitialAd.show();

                                } else {
                                    Log.d("TAG", " Interstitial not loaded");
                                }

                                prepareAd();
                            } catch (Exception e) {
                                // Some error
                            }
                        }
                    });

                }
            }, 45, 120, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only onStart sets this back to true.
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
