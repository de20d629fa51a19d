/*
 * Fragment that fetches the stored user's past exam results from the server and offers two ways to
 * view them: one result, or a comparison of results. BindView binds the views and starts
 * ExamHistory. ExamHistory's doInBackground replaces the static arrexamresult list with parsed
 * ExamResult objects, and Exam_History_Multiple_Activity later reads that list. onPostExecute
 * hides the progress bar and attaches the two click handlers. Each handler opens its screen when a
 * user_id is stored and Login_Activity otherwise, while a separate button goes to
 * Navigation_Activity.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class Exam_History_Activity extends Fragment {
    /**
     * Public and static so other screens can read the fetched results; each fetch assigns a new
     * list, so readers should go through this field when they read rather than keep an earlier
     * reference.
     */
    public static ArrayList<ExamResult> arrexamresult = new ArrayList<ExamResult>();
    LinearLayout llExamHistory;
    Button btnExamHistoryHome;
    private String TAG = Exam_History_Activity.class.getSimpleName();
    TextView txtExamCompare, txtExamResult;
    ProgressBar progressdialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.examhistory_layout, container, false);
        // Bound before BindView because BindView starts the task, and execute calls onPreExecute
        // at once, which shows this progress bar.
        progressdialog = v.findViewById(R.id.progressdialog);
        BindView(v);
        BindListner();
        return v;
    }

    private void BindListner() {
        btnExamHistoryHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the navigation screen without finishing the host activity.
                Intent i = new Intent(getActivity(), Navigation_Activity.class);
                startActivity(i);
            }
        });
    }

    private void BindView(View v) {
        btnExamHistoryHome = v.findViewById(R.id.btnExamHistoryHome);
        txtExamCompare = v.findViewById(R.id.txtExamCompare);
        txtExamResult = v.findViewById(R.id.txtExamResult);

        new ExamHistory().execute();
    }

    class ExamHistory extends AsyncTask<Object, Object, Object> {
        String Sucess;
        // Progress Dialog
        private ProgressDialog pDialog;
        // JSON Parser
        JSONParser jParser = new JSONParser();
        // products JSONArray
        JSONArray products;
        JSONObject json = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object... params) {
            List<NameValuePair> params11 = new ArrayList<NameValuePair>();
            // The stored user_id is posted as the only request parameter.
            params11.add(new BasicNameValuePair("user_id", SharedPrefs.getString(getActivity(), "user_id")));

            // Reset before the request. When the call or parsing fails, the list stays empty or
            // holds only the results parsed before the failure, and nothing on screen reports the
            // error.
            arrexamresult = new ArrayList<ExamResult>();
            try {
                // Getting JSON from URL
                json = jParser.makeHttpRequest(Application_Constant.URL_GETEXAM, "POST", params11);
                Log.e(TAG, "Exam history  =>" + json.toString());
                Sucess = json.getString("result");
                if (Sucess.equals("success")) {
                    products = json.getJSONArray("data");

                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        ExamResult result = new ExamResult();
                        result.setQueresult_id(c.getString("queresult_id"));
                        result.setQue_id(c.getString("que_id"));
                        result.setUser_id(c.getString("user_id"));
                        result.setTotal_marks(c.getString("total_marks"));
                        result.setAttampt_marks(c.getString("attampt_marks"));
                        result.setPercentage(c.getString("percentage"));
                        result.setQue_date(c.getString("que_date"));
                        result.setCategory(c.getString("category"));
                        // These keys are trait names with spaces and hyphens and must match the
                        // server's keys exactly. A record missing any one of them throws, so that
                        // record and every later one are dropped. For example, if the third record
                        // lacks "Sex", the list holds two results.
                        result.setDefineGoal(c.getString("Definite Goal"));
                        result.setCourage(c.getString("Courage"));
                        result.setSelf_confidence(c.getString("Self Confidence"));
                        result.setMindCon(c.getString("Mind Consciousness"));
                        result.setFear(c.getString("Fear"));
                        result.setMoneyCon(c.getString("Money Consciousness"));
                        result.setOrgPlan(c.getString("Organized Planning"));
                        result.setRelationShip(c.getString("Relationship"));
                        result.setSelfControl(c.getString("Self-Control"));
                        result.setSelfEsteem(c.getString("Self Esteem"));
                        result.setSelfMoti(c.getString("Self-Motivation"));
                        result.setSex(c.getString("Sex"));

                        arrexamresult.add(result);

                    }
                }
            } catch (Exception e) {
                Log.e("errro", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressdialog.setVisibility(View.GONE);

            // Handlers are attached whether or not the fetch succeeded, so taps before it ends do
            // nothing, and taps after a failure open the screens with whatever the list holds.
            txtExamResult.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty stored user_id sends the user to Login_Activity with key
                    // "fromHistory" instead of the single-result screen.
                    if (!SharedPrefs.getString(getActivity(), "user_id").equals("")) {
                        Intent i = new Intent(getActivity(), Exam_History_One_Activity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(getActivity(), Login_Activity.class);
                        i.putExtra("key", "fromHistory");
                        startActivity(i);
                    }
                }
            });
            txtExamCompare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same login check as the result link, but on success it opens the comparison
                    // screen.
                    if (!SharedPrefs.getString(getActivity(), "user_id").equals("")) {
                        Intent i = new Intent(getActivity(), Exam_History_Multiple_Activity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(getActivity(), Login_Activity.class);
                        i.putExtra("key", "fromHistory");
                        startActivity(i);
                    }

                }
            });
        }
    }
}
