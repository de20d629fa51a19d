/*
 * Shows one user's most recent score in each of twelve areas. onCreate binds the views and then
 * starts an AsyncTask that posts the stored user id to the last-exam URL. Its background step
 * copies the final entry of the returned data array into a shared ExamResult. Its UI-thread step
 * hides the progress bar and then either fills the twelve text views from that object or shows the
 * status text as a toast. The status passes between the two steps in a field of the task.
 */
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
    /**
     * Written by the background step and read in onPostExecute; AsyncTask makes the background
     * writes visible to the UI thread before onPostExecute runs.
     */
    ExamResult examresult = new ExamResult();
    LinearLayout llViewmulhistory, llExamEmpty, llViewDetail;
    private String TAG = AllScore.class.getSimpleName();
    /**
     * A ProgressBar despite its name; it is shown in onPreExecute and hidden once the request
     * ends, whether it succeeded or failed.
     */
    ProgressBar progressdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_score);
        BindView();
        BindListner();
    }

    private void BindView() {
        progressdialog = findViewById(R.id.progressdialog);

        llViewmulhistory = findViewById(R.id.llViewmulhistory);
        llExamEmpty = findViewById(R.id.llExamEmpty);
        llViewDetail = findViewById(R.id.llViewDetail);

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
    }

    private void BindListner() {
        // Each call creates a fresh task, because an AsyncTask instance can be executed only once.
        new ExamHistory().execute();
    }

    class ExamHistory extends AsyncTask {

        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products = null;

        private ProgressDialog pDialog;
        /**
         * Holds "success" only when the server returned that value; otherwise it holds the
         * server's own result text or the fixed error message, and that text becomes the toast.
         */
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
                // Any exception from here on, including a null response or a missing key, drops to
                // the catch block, so the failure reaches onPostExecute as the error message.
                json = jParser.makeHttpRequest(Application_Constant.URL_GETEXAM_LAST, "POST", nameValuePairs);

                Log.e(TAG, "Exam history  =>" + json.toString());
                Sucess = json.getString("result");
                if (Sucess.equals("success")) {

                    // The loop below starts at the last index, so it runs once and reads only the
                    // final entry; three entries give i = 2 alone. With an empty array it starts
                    // at -1, getJSONObject throws, and the user sees the error message.
                    products = json.getJSONArray("data");

                    // only the most recent exam result is used
                    for (int i = products.length() - 1; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        examresult.setQueresult_id(c.getString("queresult_id"));
                        examresult.setQue_id(c.getString("que_id"));
                        examresult.setUser_id(c.getString("user_id"));
                        examresult.setTotal_marks(c.getString("total_marks"));
                        examresult.setAttampt_marks(c.getString("attampt_marks"));
                        examresult.setPercentage(c.getString("percentage"));
                        examresult.setQue_date(c.getString("que_date"));
                        examresult.setCategory(c.getString("category"));
                        // The score keys are the area names exactly as the server sends them, with
                        // spaces and hyphens, such as "Definite Goal" and "Self-Control". A
                        // missing key throws part way through, and the catch block then overwrites
                        // the status, so the half-filled object is never displayed.
                        examresult.setDefineGoal(c.getString("Definite Goal"));
                        examresult.setCourage(c.getString("Courage"));
                        examresult.setSelf_confidence(c.getString("Self Confidence"));
                        examresult.setMindCon(c.getString("Mind Consciousness"));
                        examresult.setFear(c.getString("Fear"));
                        examresult.setMoneyCon(c.getString("Money Consciousness"));
                        examresult.setOrgPlan(c.getString("Organized Planning"));
                        examresult.setRelationShip(c.getString("Relationship"));
                        examresult.setSelfControl(c.getString("Self-Control"));
                        examresult.setSelfEsteem(c.getString("Self Esteem"));
                        examresult.setSelfMoti(c.getString("Self-Motivation"));
                        examresult.setSex(c.getString("Sex"));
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
            // The literal comes first, so the test is simply false rather than throwing if the
            // status were null.
            if ("success".equals(Sucess)) {

                txtDefineGoal.setText(examresult.getDefineGoal());
                txtCourage.setText(examresult.getCourage());
                txtSelfConfidence.setText(examresult.getSelf_confidence());
                txtMind_consious.setText(examresult.getMindCon());
                txtFear.setText(examresult.getFear());
                txtMoneyConsi.setText(examresult.getMoneyCon());
                txtOrgPlanning.setText(examresult.getOrgPlan());
                txtRelationShip.setText(examresult.getRelationShip());
                txtselfcontrol.setText(examresult.getSelfControl());
                txtSelfEsteem.setText(examresult.getSelfEsteem());
                txtSelfMotivation.setText(examresult.getSelfMoti());
                txtSex.setText(examresult.getSex());
            } else {
                // Any status other than "success" is shown as it is; a server result of "fail"
                // produces a toast reading "fail".
                Toast.makeText(AllScore.this, Sucess, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
