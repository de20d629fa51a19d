/*
 * Shows one past exam result at a time, picked by test date from a spinner. onCreate inflates the
 * layout and runs BindView, which looks up the views and fills the spinner from the static list
 * Exam_History_Activity.arrexamresult. That list must already be loaded when this screen opens.
 * BindListner then wires the empty-state button and the spinner, and choosing a date copies twelve
 * values from that result into the text views. A banner ad is created, placed and loaded in
 * onCreate and released in onDestroy.
 */
package com.belmetro.mindmeter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class Exam_History_One_Activity extends AppCompatActivity{
    AdView adView;
    TextView txtCourage,txtMind_consious,txtSex,txtSelfEsteem,txtSelfMotivation
            ,txtMoneyConsi,txtFear,txtRelationShip,txtOrgPlanning,txtselfcontrol,txtDefineGoal,txtSelfConfidence;
    TextView txtEmptyOk;
    RelativeLayout llExamEmpty;
    LinearLayout llViewmulhistory,llViewDetail;
    Spinner spnExamResultone;
    /**
     * Spinner entries: a placeholder at index 0, then one date per result, so spinner position p
     * matches result p-1.
     */
    ArrayList<String> arrspinerr=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examhistory_one_layout);
        // BindView must run before BindListner, since the listeners attach to views that BindView
        // looks up.
        BindView();
        BindListner();


        // Instantiate an AdView view
        adView = new AdView(this, getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd();
        // The listener is attached after loadAd. Only onAdLoaded does anything: it shows the
        // container, while errors, clicks and impressions leave it as it is.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });



    }

    private void BindView() {
        llViewmulhistory=findViewById(R.id.llViewmulhistory);
        llExamEmpty=findViewById(R.id.llExamEmpty);
        llViewDetail=findViewById(R.id.llViewDetail);
        spnExamResultone=findViewById(R.id.spnExamResultone);



        txtEmptyOk=findViewById(R.id.txtEmptyOk);

        txtDefineGoal=findViewById(R.id.txtDefineGoal);
        txtCourage=findViewById(R.id.txtCourage);
        txtSelfConfidence=findViewById(R.id.txtSelfConfidence);
        txtMind_consious=findViewById(R.id.txtMind_consious);
        txtFear=findViewById(R.id.txtFear);
        txtMoneyConsi=findViewById(R.id.txtMoneyConsi);
        txtOrgPlanning=findViewById(R.id.txtOrgPlanning);
        txtRelationShip=findViewById(R.id.txtRelationShip);
        txtselfcontrol=findViewById(R.id.txtselfcontrol);
        txtSelfEsteem=findViewById(R.id.txtSelfEsteem);
        txtSelfMotivation=findViewById(R.id.txtSelfMotivation);
        txtSex=findViewById(R.id.txtSex);

        // Added before the dates so that every date sits one slot after its result; with 3 results
        // the spinner holds 4 entries, with the dates at positions 1 to 3.
        arrspinerr.add("Select Test Date");
        for(int i=0;i<Exam_History_Activity.arrexamresult.size();i++)
        {
            arrspinerr.add(Exam_History_Activity.arrexamresult.get(i).getQue_date());
            Log.e("date","date");

        }


        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(Exam_History_One_Activity.this,
                android.R.layout.simple_spinner_item, arrspinerr);

// Drop down layout style
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnExamResultone.setAdapter(adp1);

        // With no results only the empty panel shows, and its OK text closes the screen; the
        // spinner still holds its placeholder.
        if(Exam_History_Activity.arrexamresult.size()>0)
        {
            llViewmulhistory.setVisibility(View.VISIBLE);
            llExamEmpty.setVisibility(View.GONE);
        }
        else
        {
            llExamEmpty.setVisibility(View.VISIBLE);
            llViewmulhistory.setVisibility(View.GONE);
        }

    }

    private void BindListner() {
        txtEmptyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        spnExamResultone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("selected","selected");

                // The spinner reports position 0 when it is first set up, and that call is skipped
                // so no details appear until a real date is picked. Example: position 2 gives
                // index 1, the second result.
                if(position>0) {
                    Log.e("selected","selected   swdsd");
                    int index=position-1;
                    // The detail panel is made visible here and never hidden again, so picking the
                    // placeholder later keeps the last result on screen.
                    llViewDetail.setVisibility(View.VISIBLE);
                    txtDefineGoal.setText(Exam_History_Activity.arrexamresult.get(index).getDefineGoal());

                    txtCourage.setText(Exam_History_Activity.arrexamresult.get(index).getCourage());

                    txtSelfConfidence.setText(Exam_History_Activity.arrexamresult.get(index).getSelf_confidence());
                    txtMind_consious.setText(Exam_History_Activity.arrexamresult.get(index).getMindCon());
                    txtFear.setText(Exam_History_Activity.arrexamresult.get(index).getFear());
                    txtMoneyConsi.setText(Exam_History_Activity.arrexamresult.get(index).getMoneyCon());
                    txtOrgPlanning.setText(Exam_History_Activity.arrexamresult.get(index).getOrgPlan());
                    txtRelationShip.setText(Exam_History_Activity.arrexamresult.get(index).getRelationShip());
                    txtselfcontrol.setText(Exam_History_Activity.arrexamresult.get(index).getSelfControl());
                    txtSelfEsteem.setText(Exam_History_Activity.arrexamresult.get(index).getSelfEsteem());
                    txtSelfMotivation.setText(Exam_History_Activity.arrexamresult.get(index).getSelfMoti());
                    txtSex.setText(Exam_History_Activity.arrexamresult.get(index).getSex());

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The banner made in onCreate is released with the screen.
        adView.destroy();
        super.onDestroy();
    }
}
