/*
 * Runs one multiple-choice quiz over the static question list arrQuestion, walking it with the
 * position field. Next stores the chosen option index, "0" to "4", on the current question and
 * adds that option's marks to its running total. Previous steps back and subtracts the saved
 * option's marks, so an answer is not counted twice. Passing the last question raises the stored
 * completion level, fills examresult, and either saves the percentage locally or posts it through
 * QuestionResultAsynctask before opening ExamResult_Activity. A grid dialog shows question numbers
 * coloured against position, and a banner ad is loaded on creation.
 */
package com.belmetro.mindmeter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.Exam_result;
import com.belmetro.model.JSONParser;
import com.belmetro.model.Question;
import com.belmetro.model.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields; examresult and arrQuestion are public static, so they outlive this
 * instance and can be reached from other classes.
 */
public class Exam_Activity extends Activity {
    AdView adView;

    /**
     * Replaced with a new Exam_result at submission; the upload task reads its totals from here
     * rather than from locals, so it must be filled before the task is started.
     */
    public static Exam_result examresult = new Exam_result();
    /**
     * Questions for the current exam, indexed by position; each Question also carries the selected
     * option string and a running marks total. The upload task later replaces this list with an
     * empty one.
     */
    public static ArrayList<Question> arrQuestion = new ArrayList<>();
    TextView txtExamQuestionNo, txtExamQuestion, txtExamTopic;
    RadioGroup radioGroupExam;
    RadioButton radioExamOption1, radioExamOption2, radioExamOption3, radioExamOption4, radioExamOption5;
    LinearLayout llViewExamList;
    /**
     * Index of the question on screen. The handlers step past either end and then undo the step,
     * which keeps it between 0 and arrQuestion.size() - 1.
     */
    int position = 0;
    Button btnExamNext, btnExamPrevious, btnExamHome;
    private Animation animfade1;
    Dialog d;
    GridView grdExamQueDialog;
    ExamQueAdapter AdapterGrdExamDialog;
    private String TAG = Exam_Activity.class.getSimpleName();
    ProgressBar progressdialog;
    String topic_id = "";
    /**
     * Index of this topic in Home_Activity.arrquetopic, passed as the "position" extra; its
     * one-based form Cate_position + 1 is used for the title, the completion level and the local
     * result key.
     */
    int Cate_position;
    private String topic_name;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_layout);
        BindView();
        BindListner();

        // The banner is built from the placement id string resource at the library's 50dp banner
        // height and kept in a field so onDestroy can release it.
        adView = new AdView(this, getResources().getString(R.string.placement_id), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        final LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        // Clearing the container first means only this banner is shown in it.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        // The listener is attached after loadAd; only onAdLoaded acts, making the container
        // visible, while the error, click and impression callbacks are left empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Clears the running total on the first question so a fresh attempt starts from zero; this
        // indexes arrQuestion directly, so the list must hold at least one question when the
        // screen opens.
        arrQuestion.get(position).setAns_totalmrks(0);
    }

    private void BindView() {
        // All three extras are read without checks, so the launching intent must carry topic_id,
        // category and position.
        topic_id = getIntent().getExtras().getString("topic_id");
        topic_name = getIntent().getExtras().getString("category");

        txtExamTopic = findViewById(R.id.txtExamTopic);
        Cate_position = getIntent().getExtras().getInt("position");
        // With Cate_position 2 the title reads "3. " followed by that topic's name.
        txtExamTopic.setText((Cate_position + 1) + ". " + Home_Activity.arrquetopic.get(Cate_position).getName());
        progressdialog = findViewById(R.id.progressdialog);
        btnExamHome = findViewById(R.id.btnExamHome);
        txtExamQuestionNo = findViewById(R.id.txtExamQuestionNo);
        txtExamQuestion = findViewById(R.id.txtExamQuestion);
        radioGroupExam = findViewById(R.id.radioGroupExam);
        radioExamOption1 = findViewById(R.id.radioExamOption1);
        radioExamOption2 = findViewById(R.id.radioExamOption2);
        radioExamOption3 = findViewById(R.id.radioExamOption3);
        radioExamOption4 = findViewById(R.id.radioExamOption4);
        radioExamOption5 = findViewById(R.id.radioExamOption5);

        llViewExamList = findViewById(R.id.llViewExamList);
        btnExamNext = findViewById(R.id.btnExamNext);
        animfade1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);
        btnExamPrevious = findViewById(R.id.btnExamPrevious);
        // The question-number dialog is built once here and reused on each tap of the question
        // counter; it has no title bar, a transparent background, full width, centred placement,
        // and closes on an outside tap.
        d = new Dialog(Exam_Activity.this, R.style.DialogSlideAnim);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.exam_que_dialog);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setTitle("Select Question No");
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.getWindow().setGravity(Gravity.CENTER);
        d.setCanceledOnTouchOutside(true);

        // The grid is part of the dialog's layout, so it is looked up on d rather than on the
        // activity.
        grdExamQueDialog = d.findViewById(R.id.grdExamQueDialog);
        AdapterGrdExamDialog = new ExamQueAdapter();
        grdExamQueDialog.setAdapter(AdapterGrdExamDialog);

        // With an empty list nothing is filled in and the radio group keeps its visibility from
        // the layout.
        if (arrQuestion.size() > 0) {
            radioGroupExam.setVisibility(View.VISIBLE);
            position = 0;
            txtExamQuestionNo.setText("Question : " + (position + 1) + "/" + arrQuestion.size());
            txtExamQuestion.setText(arrQuestion.get(position).getQuestion());
            radioExamOption1.setText(arrQuestion.get(position).getOption1());
            radioExamOption2.setText(arrQuestion.get(position).getOption2());
            radioExamOption3.setText(arrQuestion.get(position).getOption3());
            radioExamOption4.setText(arrQuestion.get(position).getOption4());
            radioExamOption5.setText(arrQuestion.get(position).getOption5());

            // Always true here because position was just set to 0, so Previous and Home start
            // hidden.
            if (position == 0) {
                btnExamPrevious.setVisibility(View.INVISIBLE);
                btnExamHome.setVisibility(View.INVISIBLE);
            } else {
                btnExamPrevious.setVisibility(View.VISIBLE);
                btnExamHome.setVisibility(View.VISIBLE);
            }

            llViewExamList.startAnimation(animfade1);
        }
    }

    private void BindListner() {
        grdExamQueDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        txtExamQuestionNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls rebuild the grid cells so their colours match the current position
                // before the dialog opens.
                AdapterGrdExamDialog.notifyDataSetChanged();
                grdExamQueDialog.invalidateViews();
                d.show();
            }
        });

        btnExamHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnExamNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // finds no view; the null check below uses this to catch an unanswered question.
                int selectedId = radioGroupExam.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                RadioButton radioButton = findViewById(selectedId);

                if (radioButton == null) {
                    Toast.makeText(Exam_Activity.this, "Please Select any option", Toast.LENGTH_SHORT).show();
                } else {
                    // Each branch stores the zero-based option index as a string and adds that
                    // option's marks, parsed from text, to the question's total. For example,
                    // choosing option 3 with marks "2" on a total of 0 stores "2" and a total of
                    // 2. A marks string that is not a number throws NumberFormatException.
                    if (selectedId == R.id.radioExamOption1) {
                        arrQuestion.get(position).setAns_optionselectied("0");
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() + Integer.parseInt(arrQuestion.get(position).getOption1_marks()));
                    } else if (selectedId == R.id.radioExamOption2) {
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() + Integer.parseInt(arrQuestion.get(position).getOption2_marks()));
                        arrQuestion.get(position).setAns_optionselectied("1");
                        Log.e("Exam", arrQuestion.get(position).getAns_optionselectied());
                    } else if (selectedId == R.id.radioExamOption3) {
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() + Integer.parseInt(arrQuestion.get(position).getOption3_marks()));
                        arrQuestion.get(position).setAns_optionselectied("2");
                        Log.e("Exam", arrQuestion.get(position).getAns_optionselectied());
                    } else if (selectedId == R.id.radioExamOption4) {
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() + Integer.parseInt(arrQuestion.get(position).getOption4_marks()));
                        arrQuestion.get(position).setAns_optionselectied("3");
                        Log.e("Exam", arrQuestion.get(position).getAns_optionselectied());
                    } else if (selectedId == R.id.radioExamOption5) {
                        arrQuestion.get(position).setAns_optionselectied("4");
                        Log.e("Exam", arrQuestion.get(position).getAns_optionselectied());
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() + Integer.parseInt(arrQuestion.get(position).getOption5_marks()));
                    } else {
                        arrQuestion.get(position).setAns_optionselectied("4");
                        Log.e("Exam", arrQuestion.get(position).getAns_optionselectied());
                    }
                    // Moves past the answered question; if that runs beyond the last one, the else
                    // branch below handles submission.
                    position++;
                    if (arrQuestion.size() > position) {
                        txtExamQuestionNo.setText("Question :  " + (position + 1) + "/" + arrQuestion.size());
                        txtExamQuestion.setText(arrQuestion.get(position).getQuestion());
                        radioExamOption1.setText(arrQuestion.get(position).getOption1());
                        radioExamOption2.setText(arrQuestion.get(position).getOption2());
                        radioExamOption3.setText(arrQuestion.get(position).getOption3());
                        radioExamOption4.setText(arrQuestion.get(position).getOption4());
                        radioExamOption5.setText(arrQuestion.get(position).getOption5());
                        // The previous question's check is cleared first, so only a saved answer
                        // for the new question is restored.
                        radioGroupExam.clearCheck();

                        // A saved index from "0" to "4" re-checks the matching option, while the
                        // string "null" is treated as not yet answered.
                        if (!(arrQuestion.get(position).getAns_optionselectied()).equals("null")) {
                            if (arrQuestion.get(position).getAns_optionselectied().equals("0")) {
                                radioExamOption1.setChecked(true);
                            } else if (arrQuestion.get(position).getAns_optionselectied().equals("1")) {
                                radioExamOption2.setChecked(true);
                            } else if (arrQuestion.get(position).getAns_optionselectied().equals("2")) {
                                radioExamOption3.setChecked(true);
                            } else if (arrQuestion.get(position).getAns_optionselectied().equals("3")) {
                                radioExamOption4.setChecked(true);
                            } else if (arrQuestion.get(position).getAns_optionselectied().equals("4")) {
                                radioExamOption5.setChecked(true);
                            }
                        }

                        if (position == 0) {
                            btnExamPrevious.setVisibility(View.INVISIBLE);
                            btnExamHome.setVisibility(View.INVISIBLE);
                        } else {
                            btnExamPrevious.setVisibility(View.VISIBLE);
                            btnExamHome.setVisibility(View.VISIBLE);
                        }
                        llViewExamList.startAnimation(animfade1);
                        // On the last question the label changes to Submit, and the next press
                        // falls into the else branch.
                        if (arrQuestion.size() - 1 == position) {
                            btnExamNext.setText("Submit");
                        }
                    } else {
                        // move to result Activity

                        position--;
                        // position has just been stepped back to the last index, so the
                        // get(position) calls below stay in range.
                        btnExamNext.setText("Submit");

                        // update examlevel in local
                        if (Integer.parseInt(SharedPrefs.getString(Exam_Activity.this, "user_complete_exam")) < Cate_position + 1) {
                            // The saved level is raised only when this topic lies beyond it. With
                            // "user_complete_exam" at "3" and Cate_position 3, 3 < 4, so "4" is
                            // saved; finishing the twelfth topic writes "0" instead. The stored
                            // value must parse as an int.
                            if ((Cate_position + 1) == 12) {
                                // already 12 exam completed now no next exam
                                SharedPrefs.save(Exam_Activity.this, "user_complete_exam", "0");
                            } else {
                                SharedPrefs.save(Exam_Activity.this, "user_complete_exam", "" + (Cate_position + 1));
                            }
                        }

                        // Income to result Screen
                        examresult = new Exam_result();
                        // The total comes from the topic record, while the marks obtained are read
                        // from the running total on the last question.
                        examresult.setTotalmarks(Integer.parseInt(Home_Activity.arrquetopic.get(Cate_position).getTotal_marks()));
                        examresult.setGotmarks(arrQuestion.get(position).getAns_totalmrks());
                        // Uses integer arithmetic, which truncates. For example, 27 marks over 10
                        // questions gives 27 * 100 / 40 = 67.
                        examresult.setPercentage((arrQuestion.get(position).getAns_totalmrks()) * 100 / (arrQuestion.size() * 4));

                        // An empty user_id keeps the percentage on the device under "re_" plus the
                        // one-based topic number, such as "re_4"; otherwise the result is posted
                        // to the server.
                        if (SharedPrefs.getString(Exam_Activity.this, "user_id").equals("")) {
                            Log.e("store", "re_" + (Cate_position + 1) + examresult.getPercentage());
                            SharedPrefs.save(Exam_Activity.this, "re_" + (Cate_position + 1), "" + examresult.getPercentage());
                        } else {
                            // The task keeps running after finish() below, and its toast still
                            // uses this activity as context.
                            new QuestionResultAsynctask().execute();
                        }

                        // The result screen receives only the topic index; the scores reach it
                        // through the static examresult.
                        Intent i = new Intent(Exam_Activity.this, ExamResult_Activity.class);
                        i.putExtra("position", Cate_position);
                        startActivity(i);
                        finish();

                    }
                }
            }
        });
        btnExamPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back first; if that goes below 0 the else branch restores it, so Previous
                // on the first question leaves position unchanged.
                position--;
                if (position > -1) {
                    txtExamQuestionNo.setText("Question : " + (position + 1) + "/" + arrQuestion.size());
                    txtExamQuestion.setText(arrQuestion.get(position).getQuestion());
                    radioExamOption1.setText(arrQuestion.get(position).getOption1());
                    radioExamOption2.setText(arrQuestion.get(position).getOption2());
                    radioExamOption3.setText(arrQuestion.get(position).getOption3());
                    radioExamOption4.setText(arrQuestion.get(position).getOption4());
                    radioExamOption5.setText(arrQuestion.get(position).getOption5());

                    // Re-checks the saved option and subtracts its marks, undoing what Next added,
                    // so answering again with Next counts only the new choice. A total of 3 from
                    // an option worth 3 goes back to 0.
                    if ((arrQuestion.get(position).getAns_optionselectied()).equals("0")) {
                        radioExamOption1.setChecked(true);
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() - Integer.parseInt(arrQuestion.get(position).getOption1_marks()));
                    } else if ((arrQuestion.get(position).getAns_optionselectied()).equals("1")) {
                        radioExamOption2.setChecked(true);
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() - Integer.parseInt(arrQuestion.get(position).getOption2_marks()));
                    } else if ((arrQuestion.get(position).getAns_optionselectied()).equals("2")) {
                        radioExamOption3.setChecked(true);
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() - Integer.parseInt(arrQuestion.get(position).getOption3_marks()));
                    } else if ((arrQuestion.get(position).getAns_optionselectied()).equals("3")) {
                        radioExamOption4.setChecked(true);
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() - Integer.parseInt(arrQuestion.get(position).getOption4_marks()));
                    } else if ((arrQuestion.get(position).getAns_optionselectied()).equals("4")) {
                        radioExamOption5.setChecked(true);
                        arrQuestion.get(position).setAns_totalmrks(arrQuestion.get(position).getAns_totalmrks() - Integer.parseInt(arrQuestion.get(position).getOption5_marks()));
                    }
                    if (position == 0) {
                        btnExamPrevious.setVisibility(View.INVISIBLE);
                        btnExamHome.setVisibility(View.INVISIBLE);
                    } else {
                        btnExamPrevious.setVisibility(View.VISIBLE);
                        btnExamHome.setVisibility(View.VISIBLE);
                    }
                    llViewExamList.startAnimation(animfade1);
                    // Leaving the last question restores the label that was switched to Submit.
                    btnExamNext.setText("Next");
                } else {
                    position++;
                }
            }
        });
    }

    /**
     * Posts the finished result off the UI thread. doInBackground stores the server's "result"
     * string, or an error message, in Sucess, and onPostExecute reads it.
     */
    class QuestionResultAsynctask extends AsyncTask {
        private ProgressDialog pDialog;
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products;
        String Sucess;


        @Override
        protected Object doInBackground(Object[] objects) {
            // Parameters come from the static examresult and the topic fields, so these must be
            // set before execute() is called.
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("user_id", SharedPrefs.getString(Exam_Activity.this, "user_id")));
            params.add(new BasicNameValuePair("que_id", topic_id));
            params.add(new BasicNameValuePair("total_marks", "" + examresult.getTotalmarks()));
            params.add(new BasicNameValuePair("attempt_marks", "" + examresult.getGotmarks()));
            params.add(new BasicNameValuePair("percentage", "" + examresult.getPercentage()));
            params.add(new BasicNameValuePair("category", "" + topic_name));
            Calendar calendar = Calendar.getInstance();
            // The date is sent as day, month and four-digit year, separated by dashes.
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");

            String date = simpledateformat.format(calendar.getTime());
            params.add(new BasicNameValuePair("que_date", "" + date));
            Log.e("exam date", "" + calendar.getTime());
            // Replaces the shared question list with an empty one, so any later reader of
            // arrQuestion sees no questions.
            arrQuestion = new ArrayList<>();

            try {

                // A null json or a missing "result" key throws, and the catch below handles it.
                json = jParser.makeHttpRequest(Application_Constant.URL_EXAMRESULT, "POST", params);
                Log.e(TAG, "Login " + " =>" + json.toString());

                Sucess = json.getString("result");

            } catch (Exception e) {
                // A failed upload is reported when the task ends.
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Anything but "success" means the result was not saved, so the user is told.
            if ("success".equals(Sucess)) {

            } else {
                Toast.makeText(Exam_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Feeds the question-number grid with one cell per question, numbered from 1 and coloured by
     * where it stands relative to the activity's position.
     */
    class ExamQueAdapter extends BaseAdapter {

        public ExamQueAdapter() {
        }

        @Override
        public int getCount() {
            return arrQuestion.size();
        }

        @Override
        public Object getItem(int position) {
            // No item objects or ids are used; each cell is built from its position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            holder holder;
            View rowView = convertView;
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Rows are reused through the holder stored in the view tag, so the text view is
            // looked up only when a new row is inflated.
            if (rowView == null) {
                holder = new holder();
                rowView = inflater.inflate(R.layout.exam_que_dialog_adapter, null);
                holder.txtExamDialog = rowView.findViewById(R.id.txtExamDialog);
                rowView.setTag(holder);
            } else {
                holder = (holder) rowView.getTag();
            }
            holder.txtExamDialog.setText("" + (position + 1));
            Log.e("Exam", arrQuestion.get(Exam_Activity.this.position).getAns_optionselectied());

            // The parameter position shadows the activity field, hence
            // Exam_Activity.this.position. The current cell is accent-coloured, earlier cells are
            // black and later ones grey: with position 2, cells 1 and 2 are black, cell 3 is
            // accent and the rest are grey.
            if (position == Exam_Activity.this.position) {
                holder.txtExamDialog.setTextColor(Exam_Activity.this.getResources().getColor(R.color.colorAccent));
            } else if (position < Exam_Activity.this.position) {
                holder.txtExamDialog.setTextColor(Color.BLACK);
            } else {
                holder.txtExamDialog.setTextColor(Exam_Activity.this.getResources().getColor(R.color.grey));
            }

            return rowView;
        }

        /**
         * Caches each row's text view so getView skips findViewById on reused rows.
         */
        class holder {
            TextView txtExamDialog;
        }
    }

    @Override
    protected void onDestroy() {
        // The banner made in onCreate is released with the screen.
        adView.destroy();
        super.onDestroy();
    }
}
