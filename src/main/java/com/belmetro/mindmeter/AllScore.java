package com.belmetro.mindmeter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.ExamResult;
import com.belmetro.model.JSONParser;
import com.belmetro.model.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllScore extends AppCompatActivity {

    TextView txtDefineGoal, txtCourage, txtSelfConfidence, txtMind_consious, txtFear, txtMoneyConsi, txtOrgPlanning, txtRelationShip, txtselfcontrol, txtSelfEsteem, txtSelfMotivation, txtSex;
    ExamResult arrexamresult = new ExamResult();
    LinearLayout llViewmulhistory, llExamEmpty, llViewDetail;
    private String TAG = AllScore.class.getSimpleName();
    ProgressBar progressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_score);
        BindView();
        BindListner();
    }

    private void BindView() {
        progressdialog = (ProgressBar) findViewById(R.id.progressdialog);

        llViewmulhistory = (LinearLayout) findViewById(R.id.llViewmulhistory);
        llExamEmpty = (LinearLayout) findViewById(R.id.llExamEmpty);
        llViewDetail = (LinearLayout) findViewById(R.id.llViewDetail);

        txtDefineGoal = (TextView) findViewById(R.id.txtDefineGoal);
        txtCourage = (TextView) findViewById(R.id.txtCourage);
        txtSelfConfidence = (TextView) findViewById(R.id.txtSelfConfidence);
        txtMind_consious = (TextView) findViewById(R.id.txtMind_consious);
        txtFear = (TextView) findViewById(R.id.txtFear);
        txtMoneyConsi = (TextView) findViewById(R.id.txtMoneyConsi);
        txtOrgPlanning = (TextView) findViewById(R.id.txtOrgPlanning);
        txtRelationShip = (TextView) findViewById(R.id.txtRelationShip);
        txtselfcontrol = (TextView) findViewById(R.id.txtselfcontrol);
        txtSelfEsteem = (TextView) findViewById(R.id.txtSelfEsteem);
        txtSelfMotivation = (TextView) findViewById(R.id.txtSelfMotivation);
        txtSex = (TextView) findViewById(R.id.txtSex);
    }

    private void BindListner() {
        new ExamHistory().execute();
    }

    class ExamHistory extends AsyncTask {

        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products = null;

        private ProgressDialog pDialog;
        String Sucess;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("user_id", SharedPrefs.getString(AllScore.this, "user_id")));

            try {
                json = jParser.makeHttpRequest(Application_Constant.URL_GETEXAM_LAST, "POST", nameValuePairs);

                Log.e(TAG, "Exam history  =>" + json.toString());
                Sucess = json.getString("result");
                if (Sucess.equals("success")) {

                    products = json.getJSONArray("data");

                    // only the most recent exam result is used
                    for (int i = products.length() - 1; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        arrexamresult.setQueresult_id(c.getString("queresult_id"));
                        arrexamresult.setQue_id(c.getString("que_id"));
                        arrexamresult.setUser_id(c.getString("user_id"));
                        arrexamresult.setTotal_marks(c.getString("total_marks"));
                        arrexamresult.setAttampt_marks(c.getString("attampt_marks"));
                        arrexamresult.setPercentage(c.getString("percentage"));
                        arrexamresult.setQue_date(c.getString("que_date"));
                        arrexamresult.setCategory(c.getString("category"));
                        arrexamresult.setDefineGoal(c.getString("Definite Goal"));
                        arrexamresult.setCourage(c.getString("Courage"));
                        arrexamresult.setSelf_confidence(c.getString("Self Confidence"));
                        arrexamresult.setMindCon(c.getString("Mind Consciousness"));
                        arrexamresult.setFear(c.getString("Fear"));
                        arrexamresult.setMoneyCon(c.getString("Money Consciousness"));
                        arrexamresult.setOrgPlan(c.getString("Organized Planning"));
                        arrexamresult.setRelationShip(c.getString("Relationship"));
                        arrexamresult.setSelfControl(c.getString("Self-Control"));
                        arrexamresult.setSelfEsteem(c.getString("Self Esteem"));
                        arrexamresult.setSelfMoti(c.getString("Self-Motivation"));
                        arrexamresult.setSex(c.getString("Sex"));
                    }
                }
            } catch (Exception e) {
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            progressdialog.setVisibility(View.GONE);
            if ("success".equals(Sucess)) {

                txtDefineGoal.setText(arrexamresult.getDefineGoal());
                txtCourage.setText(arrexamresult.getCourage());
                txtSelfConfidence.setText(arrexamresult.getSelf_confidence());
                txtMind_consious.setText(arrexamresult.getMindCon());
                txtFear.setText(arrexamresult.getFear());
                txtMoneyConsi.setText(arrexamresult.getMoneyCon());
                txtOrgPlanning.setText(arrexamresult.getOrgPlan());
                txtRelationShip.setText(arrexamresult.getRelationShip());
                txtselfcontrol.setText(arrexamresult.getSelfControl());
                txtSelfEsteem.setText(arrexamresult.getSelfEsteem());
                txtSelfMotivation.setText(arrexamresult.getSelfMoti());
                txtSex.setText(arrexamresult.getSex());
            } else {
                Toast.makeText(AllScore.this, Sucess, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
