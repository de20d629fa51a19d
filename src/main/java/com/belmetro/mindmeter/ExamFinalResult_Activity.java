/*
 * Shows the averaged overall score once the user has finished the topics. BindView looks up the
 * views, wires the buttons, points position at the last entry of Home_Activity.arrquetopic and
 * starts ExamHistory, which posts the stored user_id to the last-exam endpoint and sums the topic
 * scores it returns. On the UI thread, onPostExecute divides that sum by 12, animates the counter
 * up to the result and shows the matching band text from the last entry. The task and the UI share
 * the position, percentage and Sucess fields, so position must be set before the task starts.
 */
package com.belmetro.mindmeter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.zentanex.textcounter.CounterView;
import com.github.zentanex.textcounter.Formatter;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.SharedPrefs;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExamFinalResult_Activity extends AppCompatActivity {
    AdView adView;
    TextView txtExamTopic,txtResultDesc ,txtResultMarks, txtViewAllScore;
    Button btnExamResultNextCategory,btnExamResultHome;
    CounterView txtExamResultPercentage;
    ImageView imgExamFirstBack;
    ProgressBar  progressdialog;
    /**
     * percentage holds the raw sum written by doInBackground, and the averaged value after
     * onPostExecute divides it.
     */
    int position,percentage=0,total_marks=0,attampt_marks=0;
    private String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before BindView, because BindView looks up its views and attaches
        // listeners to them.
        setContentView(R.layout.examfinalresult_layout);
        BindView();
        // The banner uses the placement id from string resources, and its container is made
        // visible only once onAdLoaded fires.
        adView = new AdView(this, getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.adView);
        // Clearing the container first leaves the banner as its only child.
        adContainer.removeAllViews();
        adContainer.addView(adView);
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
        // BindView() already set position to the last index, before its fetch starts, since the
        // fetch reads it on the background thread too. With an empty arrquetopic the get() below
        // throws.
        position=Home_Activity.arrquetopic.size()-1;
        Log.e("desc",Home_Activity.arrquetopic.get(position).getM80to100());
    }
    private void BindView() {
        // This ProgressBar serves as the busy indicator and is shown and hidden by ExamHistory.
        progressdialog=findViewById(R.id.progressdialog);

        txtExamTopic = findViewById(R.id.txtExamTopic);
        txtViewAllScore=findViewById(R.id.txtViewAllScore);
        // This opens AllScore without finishing, so pressing back returns to this screen.
        txtViewAllScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(ExamFinalResult_Activity.this,AllScore.class);
                startActivity(i);
            }
        });
        position=Home_Activity.arrquetopic.size()-1;
        txtExamTopic.setText("Final Score");

        btnExamResultNextCategory = findViewById(R.id.btnExamResultNextCategory);
        btnExamResultHome = findViewById(R.id.btnExamResultHome);
        txtResultDesc = findViewById(R.id.txtResultDesc);
        txtResultMarks = findViewById(R.id.txtResultMarks);
        txtExamResultPercentage = findViewById(R.id.txtExamResultPercentage);
        imgExamFirstBack = findViewById(R.id.imgExamFirstBack);

        // Unlike the score link above, this button also finishes this screen after opening
        // AllScore.
        btnExamResultHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(ExamFinalResult_Activity.this,AllScore.class);
                startActivity(i);
                finish();
            }
        });
        // Clears the "user_complete_exam" flag to "0", then returns to Navigation_Activity and
        // finishes this screen.
        btnExamResultNextCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position=position+1;
                SharedPrefs.save(ExamFinalResult_Activity.this, "user_complete_exam", "0");
                Intent i = new Intent(ExamFinalResult_Activity.this, Navigation_Activity.class);
                startActivity(i);
                finish();
            }
        });
        // The fetch starts last, after position is set, because doInBackground reads that index.
        new ExamHistory().execute();
    }



    /**
     * doInBackground fills json, Sucess and percentage off the UI thread. onPostExecute then reads
     * them on the UI thread after doInBackground returns.
     */
    class ExamHistory extends AsyncTask {
        private ProgressDialog pDialog;
        // JSON parser class
        JSONParser jParser = new JSONParser();

        // flag for success response
        String Sucess;
        // products JSONArray
        JSONArray products;
        // Products JSONObject
        JSONObject json = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
               // The spinner is hidden again in onPostExecute whatever the outcome.
               progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The only POST parameter is the user_id saved in SharedPrefs.
                params.add(new BasicNameValuePair("user_id", SharedPrefs.getString(ExamFinalResult_Activity.this, "user_id")));

                try {
                    // If the request yields no object, json.toString() below throws and the catch
                    // reports the error.
                    json = jParser.makeHttpRequest(Application_Constant.URL_GETEXAM_LAST,
                            "POST", params);

                    // check your log for json response
                    Log.e(TAG, "Exam history  =>"+json.toString());

                    // json success tag
                    Sucess = json.getString("result");
                    // Only a "success" result reads data; otherwise onPostExecute shows the
                    // result text instead of a score.
                    if(Sucess.equals("success"))
                    {
                        // The rows come from the "data" array of the response.
                        products = json.getJSONArray("data");

                        // Each row overwrites percentage, so with several rows only the last row's
                        // sum is kept.
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject c = products.getJSONObject(i);
                            Log.e("total cdbd", c.getString("total_marks")+"  "+Home_Activity.arrquetopic.get(position).getM80to100());
                            // Sums the twelve topic scores; every value must parse as an int or the
                            // whole step ends in the catch below.
                            percentage=Integer.parseInt(c.getString("Definite Goal"))+
                                    Integer.parseInt(c.getString("Courage"))+Integer.parseInt(c.getString("Self Confidence"))+
                            Integer.parseInt(c.getString("Mind Consciousness"))+Integer.parseInt(c.getString("Fear"))+
                                    Integer.parseInt(c.getString("Money Consciousness"))+ Integer.parseInt(c.getString("Organized Planning"))
                            +Integer.parseInt(c.getString("Relationship"))+Integer.parseInt(c.getString("Self-Control"))+
                                    Integer.parseInt(c.getString("Self Esteem"))+Integer.parseInt(c.getString("Self-Motivation"))+
                                    Integer.parseInt(c.getString("Sex"));


                        }

                    }
                } catch (Exception e) {
                    // A failed request or a value that does not parse shows a message, not a score.
                    Log.e("errro", e.getMessage());
                    // This text becomes the toast message in onPostExecute.
                    Sucess = "Something went wrong, please try again";
                }



            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);


            progressdialog.setVisibility(View.GONE);

            // Putting the constant first keeps the comparison from failing if Sucess is null.
            if("success".equals(Sucess)) {
                // Integer division truncates the average, e.g. a sum of 950 gives 79 rather than
                // 79.17, which falls in the 60 to 80 band.
                percentage=percentage/12;



                            // The custom formatter prints the animated float with US grouping, so
                            // 79.0 shows as "79", followed by the " %" suffix.
                            txtExamResultPercentage.setAutoFormat(false);
                            txtExamResultPercentage.setFormatter(new Formatter() {
                                @Override
                                public String format(final String prefix, final String suffix, final float value) {
                                    return prefix + NumberFormat.getNumberInstance(Locale.US).format(value)
                                            + suffix;
                                }
                            });
                            // The counter runs from 0 to the average in steps of 1 every 20 ms, so
                            // 79 takes about 1.6 seconds.
                            txtExamResultPercentage.setAutoStart(false);
                            txtExamResultPercentage.setStartValue(0);
                            txtExamResultPercentage.setEndValue(percentage);
                            txtExamResultPercentage.setIncrement(1f); // the amount the number increments at each time interval
                            txtExamResultPercentage.setTimeInterval(20); // the time interval (ms) at which the text changes
                            txtExamResultPercentage.setPrefix("");
                            txtExamResultPercentage.setSuffix(" %");
                            txtExamResultPercentage.start();

                            // Band texts come from the last topic entry. A value outside 0 to 100
                            // matches no branch and leaves the description as it was.
                            if (percentage >= 0 && percentage <= 20) {
                                txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM0to20());
                            } else if (percentage > 20 && percentage <= 40) {
                                txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM20to40());
                            } else if (percentage > 40 && percentage <= 60) {
                                txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM40to60());

                            } else if (percentage > 60 && percentage <= 80) {
                                txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM60to80());

                            } else if (percentage > 80 && percentage <= 100) {
                                txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM80to100());
                            }




            } else {
                // The toast shows either the server's non-success result text or the error message
                // set in the catch.
                Toast.makeText(ExamFinalResult_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The banner made in onCreate is released with the screen.
        adView.destroy();
        super.onDestroy();
    }
}
