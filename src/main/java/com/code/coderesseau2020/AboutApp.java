/*
 * Shows one question from the bundled database, chosen by the "Question" extra, together with the
 * answers the user ticked, taken from the "serie" map extra. onCreate first sets up views and ads
 * and opens the database. It then calls getDetailFromDatabase, which fills the string fields from
 * one row. Only after that does it call showDetail, which reads those fields to choose how many
 * proposals and check boxes to show and to restore the ticks. The explanation button passes the
 * same id on to Explication.
 */
package com.code.coderesseau2020;

import android.app.Activity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class AboutApp extends Activity {

    DBHelper dbhelper;

    ImageView imgPreviewDetail;

    String IMAGE ;
    String PROPOTION;
    TextView  PROPOSTION1;

    String PROPOTION2 ;
    TextView  PROPOSTION2 ;

    String LABELL1 ;
    String LABELL2 ;
    String LABELL3;
    String LABELL4 ;

    TextView reponse ;

    String Answer;
    String  Expliqation ;


    CheckBox checkBox1 ;
    CheckBox checkBox2 ;
    CheckBox checkBox3 ;
    CheckBox checkBox4 ;
    CheckBox checkBox5 ;

    Button explication ;
    int id ;

    AdRequest adRequest2;
    InterstitialAd interstitial;



    ProgressBar prgLoading;
    /**
     * Maps "question"+id to the names of the ticked boxes, such as "checkBox2". onCreate replaces
     * it with the "serie" extra, so that extra must be present or the lookup in showDetail fails.
     */
    HashMap<String,ArrayList<String>> chekd = new HashMap<String, ArrayList<String>>();

    ArrayList<String> chekedList  ;

    ArrayList<Object> data;

    ScrollView sclDetail;

    String res ;
    int resulta = 0 ;
    /**
     * Layout case set by showDetail: 1, 2 or 3 for two, three or four answer boxes, and 4 when a
     * second proposal exists.
     */
    int flag = -1;

    //flag 1 for cas one

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        dbhelper = new DBHelper(this);

        setContentView(R.layout.about_app);

        // Falls back to question 1 when the extra is missing.
        id = this.getIntent().getIntExtra("Question", 1);


        chekd = (HashMap<String, ArrayList<String>>)getIntent().getSerializableExtra("serie");

        reponse  = findViewById(R.id.num);
        PROPOSTION1  = findViewById(R.id.PROPOSTION1);
        PROPOSTION2  = findViewById(R.id.PROPOSTION2);

        checkBox1     = findViewById(R.id.checkBox1);
        checkBox2     = findViewById(R.id.checkBox2);
        checkBox3     = findViewById(R.id.checkBox3);
        checkBox4     = findViewById(R.id.checkBox4);
        checkBox5     = findViewById(R.id.checkBox5);

        explication = findViewById(R.id.explication);


        imgPreviewDetail  = findViewById(R.id.imgPreviewDetail);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adv =this.findViewById(R.id.adView);
        AdRequest ad = new AdRequest.Builder().build();
        adv.loadAd(ad);
        //********************************** Interstitial ad *****************
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.idInter));
        interstitial.loadAd(new AdRequest.Builder().build());
        // loadAd is asynchronous, so the ad is seldom ready at this point; the listener below
        // shows it once it has loaded.
        if(interstitial.isLoaded()){
            interstitial.show();
        }

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try{
                    if(interstitial.isLoaded()){
                        interstitial.show();
                    }
                }
                catch(Exception e){
                }
            }
        });

        explication.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent =  new Intent(AboutApp.this, Explication.class);
                intent.putExtra("explication",id);
                startActivity(intent);


            }

        });


        //opening database
        try {
            // Any SQLException is rethrown, which ends onCreate before the detail is read.
            dbhelper.openDataBase();
        }
        catch (SQLException sqle) {
            throw sqle;
        }

        // The order matters: showDetail reads the fields this call fills, and close comes last.
        getDetailFromDatabase(id);
        showDetail();
        dbhelper.close();
    }


    public void getDetailFromDatabase(int id) {

        // The list holds the row's nine columns in query order: image, two proposals, four labels,
        // answer, explanation. An unknown id gives an empty list, so get(0) throws
        // IndexOutOfBoundsException. Each of the eight values read here must be non-NULL, since
        // toString is called on it.
        ArrayList<Object> dataList = dbhelper.getDetail(id);

        System.out.println("------------->" + dataList.size());

        IMAGE 	   		       = dataList.get(0).toString();
        PROPOTION              = dataList.get(1).toString();
        PROPOTION2              = dataList.get(2).toString();

        LABELL1                = dataList.get(3).toString();
        LABELL2                = dataList.get(4).toString();
        LABELL3                = dataList.get(5).toString();
        LABELL4                = dataList.get(6).toString();


        // Index 7 is the answer column, shown later in the reponse view; index 8, the explanation,
        // is read by Explication instead.
        res                    = dataList.get(7).toString();



        // Starts from the two-box layout; showDetail then reveals the boxes for the case it finds.
        checkBox3.setVisibility(View.GONE);
        checkBox4.setVisibility(View.GONE);
        checkBox5.setVisibility(View.GONE);


    }

    public void showDetail(){

        // getIdentifier looks the stored name up among drawables and yields 0 when none matches.
        int imageId =  getResources().getIdentifier(IMAGE, "drawable", getPackageName());
        imgPreviewDetail.setImageResource( imageId);
        System.out.println("**"+PROPOTION2+"**");

        // A non-empty second proposal selects case 4: PROPOSTION2 is shown along with boxes 4 and
        // 5, and box 3 is hidden. Otherwise the first empty label decides: LABELL3 "" gives two
        // boxes, LABELL4 "" gives three, and neither gives four.
        if(!PROPOTION2.equals("")){
            flag=4  ;
            PROPOSTION2.setVisibility(View.VISIBLE);
            checkBox3.setVisibility(View.GONE);
            checkBox4.setVisibility(View.VISIBLE);
            checkBox5.setVisibility(View.VISIBLE);
        } else {

            PROPOSTION2.setVisibility(View.GONE);
            if(LABELL3.equals("") == true)
            {
                flag = 1;
                checkBox3.setVisibility(View.GONE);
                checkBox4.setVisibility(View.GONE);
                checkBox5.setVisibility(View.GONE);

            }else if(LABELL4.equals("") == true)
            {   flag = 2;
                checkBox3.setVisibility(View.VISIBLE);
                checkBox4.setVisibility(View.GONE);
                checkBox5.setVisibility(View.GONE);

            }
            else {
                flag = 3;
                checkBox3.setVisibility(View.VISIBLE);
                checkBox4.setVisibility(View.VISIBLE);
                checkBox5.setVisibility(View.GONE);
            }
        }

        PROPOSTION1.setText(Html.fromHtml(PROPOTION));
        PROPOSTION2.setText(Html.fromHtml(PROPOTION2));
        checkBox1.setText(Html.fromHtml(LABELL1));
        checkBox2.setText(Html.fromHtml(LABELL2));
        checkBox3.setText(Html.fromHtml(LABELL3));
        // In case 4, boxes 4 and 5 carry the third and fourth labels, because box 3 is hidden in
        // that layout.
        if(flag == 4){
            checkBox4.setText(Html.fromHtml(LABELL3));
            checkBox5.setText(Html.fromHtml(LABELL4));
        } else {
            checkBox4.setText(Html.fromHtml(LABELL4));
            checkBox5.setText(Html.fromHtml(LABELL4));
        }

        reponse.setText(Html.fromHtml(res+""));

        // Restores earlier ticks: a list such as ["checkBox1","checkBox4"] checks boxes 1 and 4. A
        // missing key leaves every box unchecked, and names outside checkBox1 to checkBox5 are
        // ignored.
        chekedList = chekd.get("question"+id) ;


        if(chekedList != null)
            for(int i =1 ; i<=5; i++)
            {
                if(chekedList.contains("checkBox"+i)){

                    if(i==1){
                        checkBox1.setChecked(true);
                    }
                    if(i==2){
                        checkBox2.setChecked(true);
                    }
                    if(i==3){
                        checkBox3.setChecked(true);
                    }if(i==4)
                {
                    checkBox4.setChecked(true);
                }
                    if(i==5){
                        checkBox5.setChecked(true);
                    }
                }
            }



    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
