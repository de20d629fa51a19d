/*
 * Shows the intro screen for one quiz topic, fetches that topic's questions from the server in the
 * background, and only then lets the user start the exam. onCreate reads the topic's name,
 * description and image from Home_Activity.arrquetopic at the passed position, adds a banner ad,
 * and launches Question_Asynctask. The task replaces the static Exam_Activity.arrQuestion list
 * with the parsed questions. On success its onPostExecute shows the total marks and wires the
 * start button to open Exam_Activity and close this screen. Otherwise a toast shows the server's
 * result text or a local error message.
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

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.Question;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Exam_First_Activity extends AppCompatActivity {
    AdView adView;
    private static final String TAG = Exam_First_Activity.class.getSimpleName();
    Button btnStartExam;
    ImageView imgExamFirstBack;
    TextView txtExamFirstDesc;
    TextView txtExamFirstMarks, txtExamFirstCategory;
    Button btnStartExamTopicPage;
    /**
     * topic_id is posted to the server as quetopic_id and forwarded to Exam_Activity; topic_name
     * is only forwarded, under the "category" extra.
     */
    String topic_id, topic_name;
    ProgressBar progressdialog;
    /**
     * Index into Home_Activity.arrquetopic taken from the launching intent; Bundle.getInt yields 0
     * when the extra is absent, so the first topic would be shown then.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_first_layout);
        txtExamFirstDesc = findViewById(R.id.txtExamFirstDesc);
        imgExamFirstBack = findViewById(R.id.imgExamFirstBack);
        topic_id = getIntent().getStringExtra("topic_id");
        topic_name = getIntent().getStringExtra("topic_name");
        position = getIntent().getExtras().getInt("position");
        txtExamFirstCategory = findViewById(R.id.txtExamFirstCategory);
        progressdialog = findViewById(R.id.progressdialog);
        txtExamFirstMarks = findViewById(R.id.txtExamFirstMarks);
        btnStartExam = findViewById(R.id.btnStartExam);
        btnStartExamTopicPage = findViewById(R.id.btnStartExamTopicPage);

        // The parentheses make position + 1 add as numbers before the string is joined, so
        // position 0 shows as "1. " followed by the topic name rather than "01. ".
        txtExamFirstCategory.setText((position + 1) + ". " + Home_Activity.arrquetopic.get(position).getName());
        txtExamFirstDesc.setText(Home_Activity.arrquetopic.get(position).getDesc());

        Glide.with(this).load(Home_Activity.arrquetopic.get(position).getThumb()).into(imgExamFirstBack);
        // The back-to-topics button only finishes, returning to whichever screen launched this
        // one.
        btnStartExamTopicPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The banner uses the placement id from resources; its container is emptied first so it
        // holds only this banner, and it is made visible only once an ad has loaded.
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

        // Started last so the progress bar and text views it touches are already bound; execute
        // calls onPreExecute on this thread right away.
        new Question_Asynctask().execute();
    }

    /**
     * Runs the question fetch off the main thread; Sucess is written in doInBackground and read in
     * onPostExecute, holding either the server's "result" value or the local error message.
     */
    class Question_Asynctask extends AsyncTask<Object, Object, Object> {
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
            params11.add(new BasicNameValuePair("quetopic_id", topic_id));

            // The shared list is replaced before the request, so questions from a topic opened
            // earlier never carry over; a request that fails leaves it empty.
            Exam_Activity.arrQuestion = new ArrayList<Question>();
            try {
                // Getting JSON from URL
                json = jParser.makeHttpRequest(Application_Constant.URL_QUESTION, "POST", params11);
                Log.e(TAG, "Login  =>" + json.toString());
                // Any value other than "success" skips parsing, and onPostExecute later shows that
                // exact value in a toast.
                Sucess = json.getString("result");
                if (Sucess.equals("success")) {
                    products = json.getJSONArray("data");

                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        Question que = new Question();
                        // getString throws on a missing key, which ends the loop; the catch below
                        // then keeps the exam from starting with the questions parsed so far.
                        que.setQuetopic_id(c.getString("quetopic_id"));
                        que.setQuestion(c.getString("question"));
                        que.setOption1(c.getString("option1"));
                        que.setOption1_marks(c.getString("option1_marks"));
                        que.setOption2(c.getString("option2"));
                        que.setOption2_marks(c.getString("option2_marks"));
                        que.setOption3(c.getString("option3"));
                        que.setOption3_marks(c.getString("option3_marks"));
                        que.setOption4(c.getString("option4"));
                        que.setOption4_marks(c.getString("option4_marks"));
                        que.setOption5(c.getString("option5"));
                        que.setOption5_marks(c.getString("option5_marks"));

                        // Questions are kept in the order the server sends them.
                        Exam_Activity.arrQuestion.add(que);

                    }
                }
            } catch (Exception e) {
                // A failed request or a question that does not parse shows a message instead.
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressdialog.setVisibility(View.GONE);

            // Putting the literal first means this check cannot throw even if Sucess were still
            // null.
            if ("success".equals(Sucess)) {
                // Each question counts 4 marks, and multiplication binds before string
                // concatenation, so 10 questions display "Total Marks : 40".
                txtExamFirstMarks.setText("Total Marks : " + Exam_Activity.arrQuestion.size() * 4);
                // The start button gets no listener before this point, so taps while loading or
                // after a failure do nothing.
                btnStartExam.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Exam_First_Activity.this, Exam_Activity.class);
                        i.putExtra("topic_id", topic_id);
                        i.putExtra("category", topic_name);
                        i.putExtra("position", position);
                        startActivity(i);
                        // Finishing removes this intro screen, so leaving the exam does not come
                        // back to it.
                        finish();
                    }
                });
            } else {
                Toast.makeText(Exam_First_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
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
