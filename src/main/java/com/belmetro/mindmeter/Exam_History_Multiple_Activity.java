/*
 * Compares two past exam results side by side; each is picked by date from its own spinner and
 * shows twelve trait scores in its column. BindView fills both spinners from
 * Exam_History_Activity.arrexamresult with a "Select Date" entry first. It then shows either the
 * comparison panel or an empty-state panel, depending on how many results exist. BindListner maps
 * each spinner choice back to a result and copies its scores into that spinner's column of text
 * views. onCreate also adds a banner ad, which onDestroy releases.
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

public class Exam_History_Multiple_Activity extends AppCompatActivity {
    AdView adView;
    /**
     * First column of score views, filled from spnExamResultone.
     */
    TextView txtCourage, txtDefineGoal, txtSelfConfidence, txtMind_consious, txtFear, txtMoneyConsi, txtOrgPlanning,
            txtRelationShip, txtselfcontrol, txtSelfEsteem, txtSelfMotivation,txtSex;
    /**
     * Second column of score views, filled from spnExamResultone1.
     */
    TextView txtCourage1, txtDefineGoal1, txtSelfConfidence1, txtMind_consious1, txtFear1, txtMoneyConsi1,
            txtOrgPlanning1,
            txtRelationShip1, txtselfcontrol1, txtSelfEsteem1, txtSelfMotivation1,txtSex1;
    /**
     * Spinner labels: "Select Date" at index 0, then one date per result in list order.
     */
    ArrayList<String> arrspinerr = new ArrayList<String>();
    ArrayList<String> arrspinerr1 = new ArrayList<String>();

    Spinner spnExamResultone, spnExamResultone1;
    LinearLayout llViewmulhistory;
    RelativeLayout llExamEmpty;
    TextView txtEmptyOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examhistory_multiple_layout);
        // BindView runs before BindListner so the spinners and the OK view exist when the
        // listeners are attached.
        BindView();
        BindListner();

        // The banner uses the placement id from resources; its container is emptied first so it
        // holds only this banner, and it is shown once an ad loads.
        adView = new AdView(this, getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = findViewById(R.id.adView);
        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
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

        llViewmulhistory = findViewById(R.id.llViewmulhistory);
        llExamEmpty = findViewById(R.id.llExamEmpty);
        txtEmptyOk = findViewById(R.id.txtEmptyOk);
        spnExamResultone = findViewById(R.id.spnExamResultone);
        txtDefineGoal = findViewById(R.id.txtDefineGoal);
        txtCourage = findViewById(R.id.txtCourage);
        txtSelfConfidence = findViewById(R.id.txtSelfConfidence);
        txtMind_consious = findViewById(R.id.txtMind_consious);
        txtFear = findViewById(R.id.txtFear);
        txtMoneyConsi = findViewById(R.id.txtMoneyConsi);
        txtOrgPlanning = findViewById(R.id.txtOrgPlanning);
        txtRelationShip = findViewById(R.id.txtRelationShip);
        txtselfcontrol = findViewById(R.id.txtselfcontrol);
        txtSelfEsteem = findViewById(R.id.txtSelfEsteem);
        txtSelfMotivation = findViewById(R.id.txtSelfMotivation);
        txtSex = findViewById(R.id.txtSex);
        txtDefineGoal1 = findViewById(R.id.txtDefineGoal1);
        txtCourage1 = findViewById(R.id.txtCourage1);
        txtSelfConfidence1 = findViewById(R.id.txtSelfConfidence1);
        txtMind_consious1 = findViewById(R.id.txtMind_consious1);
        txtFear1 = findViewById(R.id.txtFear1);
        txtMoneyConsi1 = findViewById(R.id.txtMoneyConsi1);
        txtOrgPlanning1 = findViewById(R.id.txtOrgPlanning1);
        txtRelationShip1 = findViewById(R.id.txtRelationShip1);
        txtselfcontrol1 = findViewById(R.id.txtselfcontrol1);
        txtSelfEsteem1 = findViewById(R.id.txtSelfEsteem1);
        txtSelfMotivation1 = findViewById(R.id.txtSelfMotivation1);
        txtSex1= findViewById(R.id.txtSex1);

        // The leading entry shifts every date by one, so spinner position p corresponds to
        // arrexamresult index p - 1.
        arrspinerr.add("Select Date");

        // Dates are read once, when the screen is created. For example, three results give four
        // entries: the leading entry, then the dates of indexes 0, 1 and 2.
        for (int i = 0; i < Exam_History_Activity.arrexamresult.size(); i++) {
            arrspinerr.add(Exam_History_Activity.arrexamresult.get(i).getQue_date());

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrspinerr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnExamResultone.setAdapter(adapter);


        spnExamResultone1 = findViewById(R.id.spnExamResultone1);

        arrspinerr1.add("Select Date");

        for (int i = 0; i < Exam_History_Activity.arrexamresult.size(); i++) {
            arrspinerr1.add(Exam_History_Activity.arrexamresult.get(i).getQue_date());

        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The second spinner gets the same adapter as the first, so both list identical entries in
        // identical order and the same p - 1 mapping holds for each.
        spnExamResultone1.setAdapter(adapter);
        Log.e("siz", "seize" + Exam_History_Activity.arrexamresult.size());
        // Comparing needs at least two results
        if (Exam_History_Activity.arrexamresult.size() > 1) {
            llViewmulhistory.setVisibility(View.VISIBLE);
            llExamEmpty.setVisibility(View.GONE);
        } else {

            // With zero or one result only the empty panel shows, and its OK view closes the
            // screen.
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

        // Android also delivers the spinner's initial selection, position 0, after the adapter is
        // set; the guard below leaves the first column as the layout set it in that case.
        spnExamResultone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                Log.e("selected", "selected");
                // Position 0 is the "Select Date" placeholder
                if (position > 0) {

                    Log.e("selected", "selected   swdsd");

                    // Example: picking the second date, position 2, shows the result at index 1;
                    // each view receives that result's score string as the server sent it.
                    txtDefineGoal.setText(Exam_History_Activity.arrexamresult.get(position - 1).getDefineGoal());
                    txtCourage.setText(Exam_History_Activity.arrexamresult.get(position - 1).getCourage());
                    txtSelfConfidence.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelf_confidence());
                    txtMind_consious.setText(Exam_History_Activity.arrexamresult.get(position - 1).getMindCon());
                    txtFear.setText(Exam_History_Activity.arrexamresult.get(position - 1).getFear());
                    txtMoneyConsi.setText(Exam_History_Activity.arrexamresult.get(position - 1).getMoneyCon());
                    txtOrgPlanning.setText(Exam_History_Activity.arrexamresult.get(position - 1).getOrgPlan());
                    txtRelationShip.setText(Exam_History_Activity.arrexamresult.get(position - 1).getRelationShip());
                    txtselfcontrol.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfControl());
                    txtSelfEsteem.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfEsteem());
                    txtSelfMotivation.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfMoti());
                    txtSex.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSex());


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same mapping as the first spinner, but it writes only the second column, so the two
        // choices are independent and may even be the same date.
        spnExamResultone1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                Log.e("selected", "selected");
                // Position 0 leaves the second column unchanged.
                if (position > 0) {

                    Log.e("selected", "selected   swdsd");

                    txtDefineGoal1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getDefineGoal());
                    txtCourage1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getCourage());
                    txtSelfConfidence1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelf_confidence());
                    txtMind_consious1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getMindCon());
                    txtFear1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getFear());
                    txtMoneyConsi1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getMoneyCon());
                    txtOrgPlanning1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getOrgPlan());
                    txtRelationShip1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getRelationShip());
                    txtselfcontrol1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfControl());
                    txtSelfEsteem1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfEsteem());
                    txtSelfMotivation1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSelfMoti());
                    txtSex1.setText(Exam_History_Activity.arrexamresult.get(position - 1).getSex());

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
