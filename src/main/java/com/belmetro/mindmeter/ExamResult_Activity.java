/*
 * Shows the result of one finished topic. BindView reads the "position" extra, titles the screen
 * from Home_Activity.arrquetopic, loads the topic thumbnail and takes the band text, percentage
 * and marks from Exam_Activity.examresult, which must already be filled. onResume then decides
 * what the next button does. At position size-2, a guest is offered login to save marks and a
 * logged-in user goes to ExamFinalResult_Activity, which reads the entry at size-1. At any other
 * position the button opens the next topic. Back presses also offer guests the login prompt, and
 * the banner ad is released in onDestroy.
 */
package com.belmetro.mindmeter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.zentanex.textcounter.CounterView;
import com.github.zentanex.textcounter.Formatter;
import com.belmetro.model.SharedPrefs;

import java.text.NumberFormat;
import java.util.Locale;

public class ExamResult_Activity extends AppCompatActivity {
    AdView adView;

    TextView txtExamTopic,txtResultDesc ,txtResultMarks, txtViewAllScore;
    Button btnExamResultNextCategory,btnExamResultHome;
    CounterView txtExamResultPercentage;
    ImageView imgExamFirstBack;

    int position,percentage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examresult_layout);
        BindView();
        // The banner is added after BindView and shown only once onAdLoaded fires.
        adView = new AdView(this, getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = findViewById(R.id.adView);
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

    }
    private void BindView() {
        txtExamTopic = findViewById(R.id.txtExamTopic);
        txtViewAllScore=findViewById(R.id.txtViewAllScore);
        txtViewAllScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(ExamResult_Activity.this,AllScore.class);
                startActivity(i);
                finish();
            }
        });
        // The screen must be started with extras, because getExtras() is dereferenced directly. A
        // missing "position" key reads as 0.
        position=getIntent().getExtras().getInt("position");
        // The heading is 1-based, e.g. position 0 becomes "1. " followed by the topic name.
        txtExamTopic.setText((position+1)+". "+Home_Activity.arrquetopic.get(position).getName());

        btnExamResultNextCategory = findViewById(R.id.btnExamResultNextCategory);
        btnExamResultHome = findViewById(R.id.btnExamResultHome);
        txtResultDesc = findViewById(R.id.txtResultDesc);
        txtResultMarks = findViewById(R.id.txtResultMarks);
        txtExamResultPercentage = findViewById(R.id.txtExamResultPercentage);
        imgExamFirstBack = findViewById(R.id.imgExamFirstBack);
        // Glide loads the topic thumbnail asynchronously into the header image.
        Glide.with(this)
                .load(Home_Activity.arrquetopic.get(position).getThumb())
                .into(imgExamFirstBack);

        // The bands are closed at the top: 20 picks the 0 to 20 text, 21 picks 20 to 40. A
        // percentage outside 0 to 100 leaves the description unchanged.
        if (Exam_Activity.examresult.getPercentage() >= 0 && Exam_Activity.examresult.getPercentage() <= 20) {
            txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM0to20());
        } else if (Exam_Activity.examresult.getPercentage() > 20 && Exam_Activity.examresult.getPercentage() <= 40) {
            txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM20to40());
        } else if (Exam_Activity.examresult.getPercentage() > 40 && Exam_Activity.examresult.getPercentage() <= 60) {
            txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM40to60());

        } else if (Exam_Activity.examresult.getPercentage() > 60 && Exam_Activity.examresult.getPercentage() <= 80) {
            txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM60to80());

        } else if (Exam_Activity.examresult.getPercentage() > 80 && Exam_Activity.examresult.getPercentage() <= 100) {
            txtResultDesc.setText(Home_Activity.arrquetopic.get(position).getM80to100());
        }

        percentage = 0;
        Log.e("percentage", Exam_Activity.examresult.getPercentage()+" cdcdcdkcmdkcmdslmcsl");

        txtExamResultPercentage.setAutoFormat(false);
        txtExamResultPercentage.setFormatter(new Formatter() {
            @Override
            public String format(final String prefix, final String suffix, final float value) {
                return prefix + NumberFormat.getNumberInstance(Locale.US).format(value)
                        + suffix;
            }
        });
        txtExamResultPercentage.setAutoStart(false);
        txtExamResultPercentage.setStartValue(0);
        // The counter animates from 0 to the stored percentage in steps of 1 every 20 ms, e.g. 45
        // takes about 0.9 seconds.
        txtExamResultPercentage.setEndValue(Exam_Activity.examresult.getPercentage());
        txtExamResultPercentage.setIncrement(1f); // the amount the number increments at each time interval
        txtExamResultPercentage.setTimeInterval(20); // the time interval (ms) at which the text changes
        txtExamResultPercentage.setPrefix("");
        txtExamResultPercentage.setSuffix(" %");
        txtExamResultPercentage.start();

        // For example, 9 marks out of 12 shows "Your marks :  9/12".
        txtResultMarks.setText("Your marks :  " + Exam_Activity.examresult.getGotmarks() + "/" + Exam_Activity.examresult.getTotalmarks());



        // Home returns to Navigation_Activity and finishes this screen.
        btnExamResultHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ExamResult_Activity.this, Navigation_Activity.class);
                startActivity(i);
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. After a guest logs in from the dialog
        // below and comes back, the user_id check is repeated and the button switches to "Final
        // Result".
        if(position==Home_Activity.arrquetopic.size()-2){
            Log.e("User login",SharedPrefs.getString(ExamResult_Activity.this, "user_id")+"  Login or not");
            // An empty or whitespace-only user_id is treated as not logged in.
            if(SharedPrefs.getString(ExamResult_Activity.this,"user_id").trim().equals("")){
                btnExamResultNextCategory.setText("Save Marks");
                btnExamResultNextCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ExamResult_Activity.this);
                        builder.setTitle("Confirm...");
                        builder.setMessage("Do you want to Save Result ? ");

                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // This screen is not finished here, so returning from
                                        // Login_Activity resumes it and reruns onResume.
                                        dialog.dismiss();
                                        Intent i= new Intent(ExamResult_Activity.this,Login_Activity.class);
                                        i.putExtra("key","fromExam");
                                        startActivity(i);
                                    }
                                });

                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                        builder.show();
                    }
                });

                // The all-scores link is hidden on the last topic for both guests and logged-in
                // users.
                txtViewAllScore.setVisibility(View.GONE);
            }
            else {
                btnExamResultNextCategory.setText("Final Result");
                btnExamResultNextCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        position=position+1;
                        // No extras are passed, because the final screen picks its own position
                        // from the list size.
                        Intent i= new Intent(ExamResult_Activity.this,ExamFinalResult_Activity.class);
                        startActivity(i);
                        finish();
                    }
                });
                txtViewAllScore.setVisibility(View.GONE);
            }
        }


        else {
            // Every position other than size-2 keeps the all-scores link visible and offers the
            // next topic.
            txtViewAllScore.setVisibility(View.VISIBLE);
            btnExamResultNextCategory.setText("Next");
            btnExamResultNextCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // position is advanced before the lookups, e.g. position 2 opens topic index 3
                    // and passes 3 on as its "position".
                    position = position + 1;
                    Intent i = new Intent(ExamResult_Activity.this, Exam_First_Activity.class);
                    i.putExtra("topic_id", Home_Activity.arrquetopic.get(position).getQuetopic_id());
                    i.putExtra("topic_name", Home_Activity.arrquetopic.get(position).getName());
                    i.putExtra("position", position);
                    startActivity(i);
                    finish();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Guests are asked before leaving. NO finishes the screen, while YES opens login and keeps
        // this screen open. Logged-in users simply finish.
        if (SharedPrefs.getString(this, "user_id").trim().equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm...");
            builder.setMessage("Do you want to Save Result ? ");

            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            Intent i= new Intent(ExamResult_Activity.this,Login_Activity.class);
                            i.putExtra("key","fromExam");
                            startActivity(i);
                        }
                    });

            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ExamResult_Activity.this.finish();

                }
            });
            builder.show();
        }

        else {
            finish();
        }
    }

    /**
     * Both callbacks are empty, so an instance only counts down without acting on ticks or on
     * finish.
     */
    public class CountDownTimerClass extends CountDownTimer {
        public CountDownTimerClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    protected void onDestroy() {
        // The banner made in onCreate is released with the screen.
        adView.destroy();
        super.onDestroy();
    }
}
