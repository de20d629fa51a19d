/*
 * Collects sign-up details from a form, posts them to the registration endpoint on a worker
 * thread, and saves the returned profile in SharedPrefs. The submit click requires username, email
 * and password to be non-empty and then starts Signup_Asynctask. After a successful signup the
 * activity either finishes, or, when the launching intent's "key" extra is "fromExam", starts
 * AddAnswerAsynctask. That task uploads the saved exam answers under the new user_id and then
 * opens ExamFinalResult_Activity. The progress bar is shown when signup starts and hidden by
 * whichever branch ends the flow.
 */
package com.belmetro.mindmeter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Register_Activity extends Activity {
    EditText edtSignupCountry, edtSignupCity, edtSignupstate, edtSignupMobileNo, edtSignupAge, edtSignupEmail, edtSignupPassword;
    EditText edtSignupUsername;
    TextView txtSignupLogin;
    Button btnSignupSubmit;

    ProgressBar progressdialog;
    /**
     * These are copied from the form on each submit click and read by Signup_Asynctask on its
     * worker thread. key comes from the launching intent and decides where the flow goes after a
     * successful signup.
     */
    String key, username, email, password, mobileno;

    String country, city, age;
    private String state;
    /**
     * No form field sets this, so every registration posts "m".
     */
    private String sex = "m";

    private static final String TAG = "Register_Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour calls exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.register_layout);
        // BindView must run before BindListner, because the listeners are attached to views that
        // BindView looks up.
        BindView();
        BindListner();
        String[] listPermissionsNeeded = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Only the read permission is checked, but read and write are requested together under
        // request code 1, which onRequestPermissionsResult matches.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded, 1);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 1 from onCreate is handled. A grant does nothing here. A denial, or an
        // empty result array when the request is interrupted, shows a toast.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void BindListner() {
        txtSignupLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen and passes the same key extra on; finish removes this
                // screen from the back stack.
                Intent intent = new Intent(Register_Activity.this, Login_Activity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                finish();
                // This is called after startActivity and finish so that the slide animation
                // applies to this switch.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        btnSignupSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Country, city, state, age and mobile number are taken as typed. Only email,
                // username and password are trimmed and required.
                country = edtSignupCountry.getText().toString();
                city = edtSignupCity.getText().toString();
                state = edtSignupstate.getText().toString();
                age = edtSignupAge.getText().toString();
                mobileno = edtSignupMobileNo.getText().toString();
                email = edtSignupEmail.getText().toString().trim();
                username = edtSignupUsername.getText().toString().trim();
                password = edtSignupPassword.getText().toString().trim();
                // When all three are empty, all three fields shake. The chain below then also
                // marks the username as required and shakes it a second time.
                if (username.equals("") && email.equals("") && password.equals("")) {
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupUsername));
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupEmail));
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupPassword));
                }
                // The checks run in the order username, email, password, and only the first empty
                // one gets an error. With an empty email and password, for example, only the email
                // is flagged until it is filled in.
                if (username.equals("")) {
                    edtSignupUsername.setError("Required");
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupUsername));

                } else if (email.equals("")) {
                    edtSignupEmail.setError("Required");
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupEmail));

                } else if (password.equals("")) {
                    edtSignupPassword.setError("Required");
                    YoYo.with(Techniques.Shake).duration(700).playOn(findViewById(R.id.edtSignupPassword));

                } else {

                    // Reached only when all three required fields are non-empty after trimming.
                    new Signup_Asynctask().execute();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide used when moving to the login screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    private void BindView() {
        // The launcher must supply a "key" extra. Its value is forwarded to Login_Activity and
        // compared with "fromExam" after signup.
        key = getIntent().getExtras().getString("key");
        progressdialog = findViewById(R.id.progressdialog);
        edtSignupCountry = findViewById(R.id.edtSignupCountry);
        edtSignupCity = findViewById(R.id.edtSignupCity);
        edtSignupstate = findViewById(R.id.edtSignupstate);
        edtSignupMobileNo = findViewById(R.id.edtSignupMobileNo);
        edtSignupAge = findViewById(R.id.edtSignupAge);
        txtSignupLogin = findViewById(R.id.txtSignupLogin);
        btnSignupSubmit = findViewById(R.id.btnSignupSubmit);
        edtSignupEmail = findViewById(R.id.edtSignupEmail);
        edtSignupPassword = findViewById(R.id.edtSignupPassword);
        edtSignupUsername = findViewById(R.id.edtSignupUsername);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private class filename {

        String filename_Without_Ext = "";
        String ext = "";

        filename(String str) {
            int p_Dot = str.lastIndexOf(".");
            filename_Without_Ext = str.substring(0, p_Dot);
            ext = str.substring(p_Dot + 1, str.length());
        }

        String getFilename_Without_Ext() {
            return filename_Without_Ext;
        }

        String getExt() {
            return ext;
        }

    }

    /**
     * Posts the registration form and, on success, saves the returned profile. doInBackground
     * returns null and leaves the outcome in Sucess, which onPostExecute reads on the UI thread.
     */
    class Signup_Asynctask extends AsyncTask<String, String, String> {
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        String Sucess;
        private ProgressBar pDialog;
        JSONArray products;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown here. It is hidden in onPostExecute, or by AddAnswerAsynctask when the flow
            // continues to the exam upload.
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            List<NameValuePair> param = new ArrayList<NameValuePair>();
            // The "" + prefix turns any null field into the text "null" rather than passing a null
            // value.
            param.add(new BasicNameValuePair("email", "" + email));
            param.add(new BasicNameValuePair("password", "" + password));
            param.add(new BasicNameValuePair("name", "" + username));
            param.add(new BasicNameValuePair("country", "" + country));
            param.add(new BasicNameValuePair("city", "" + city));
            param.add(new BasicNameValuePair("state", "" + state));
            param.add(new BasicNameValuePair("mobileno", "" + mobileno));
            param.add(new BasicNameValuePair("sex", "" + sex));
            param.add(new BasicNameValuePair("age", "" + age));

            try {
                // Any failure here, including a null response that makes the next line throw, goes
                // to the catch and sets a readable fallback message.
                json = jParser.makeHttpRequest(Application_Constant.URL_REGISTER, "POST", param);
                // Only the result is logged; the response carries the password
                Log.e(TAG, "Login  =>" + json.optString("result"));
                // Sucess ends up holding either the server's result text or the fallback message.
                // onPostExecute treats only "sucess" as success and otherwise shows the text to
                // the user as it stands.
                Sucess = json.getString("result");
                if (Sucess.equals("sucess")) {
                    products = json.getJSONArray("data");
                    // Each element writes the same keys, so if data holds several entries, the
                    // last one's values are the ones kept.
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        SharedPrefs.save(Register_Activity.this, "user_id", c.getString("user_id"));
                        SharedPrefs.save(Register_Activity.this, "user_email", "" + c.getString("email"));
                        SharedPrefs.save(Register_Activity.this, "user_password", ""); // the password is not kept on the device
                        SharedPrefs.save(Register_Activity.this, "NAME", c.getString("name"));
                        SharedPrefs.save(Register_Activity.this, "age", c.getString("age"));
                        SharedPrefs.save(Register_Activity.this, "sex", c.getString("sex"));
                        SharedPrefs.save(Register_Activity.this, "country", c.getString("country"));
                        SharedPrefs.save(Register_Activity.this, "state", c.getString("state"));
                        SharedPrefs.save(Register_Activity.this, "city", c.getString("city"));
                        // The value is read from the response field "mobile" but stored under the
                        // key "mobileno".
                        SharedPrefs.save(Register_Activity.this, "mobileno", c.getString("mobile"));
                        SharedPrefs.save(Register_Activity.this, "user_complete_exam", c.getString("complete_exam"));

                    }
                }
            } catch (Exception e) {
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Sucess is set on both the normal and the exception path before this runs.
                if (Sucess.equals("sucess")) {
                    Toast.makeText(Register_Activity.this, "Your Account Created", Toast.LENGTH_SHORT).show();
                    // On the "fromExam" path the progress bar stays visible, and
                    // AddAnswerAsynctask hides it when the upload ends.
                    if (key.equals("fromExam")) {
                        new AddAnswerAsynctask().execute();
                    } else {
                        finish();
                        progressdialog.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(Register_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
                    progressdialog.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the thirteen saved exam answers, re_0 to re_12, with category "Sex" and today's
     * date. It uses the user_id that Signup_Asynctask has just saved, so it must only run after a
     * successful signup.
     */
    class AddAnswerAsynctask extends AsyncTask {
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        String Sucess;
        private ProgressDialog pDialog;
        JSONArray products;


        @Override
        protected Object doInBackground(Object[] objects) {
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            // Unlike the other values, user_id has no "" prefix, so whatever getString returns is
            // passed as it is.
            param.add(new BasicNameValuePair("user_id", SharedPrefs.getString(Register_Activity.this, "user_id")));
            param.add(new BasicNameValuePair("category", "" + "Sex"));
            // Parameter names "0" to "12" correspond one to one with the preference keys re_0 to
            // re_12.
            param.add(new BasicNameValuePair("0", "" + SharedPrefs.getString(Register_Activity.this, "re_0")));
            param.add(new BasicNameValuePair("1", "" + SharedPrefs.getString(Register_Activity.this, "re_1")));
            param.add(new BasicNameValuePair("2", "" + SharedPrefs.getString(Register_Activity.this, "re_2")));
            param.add(new BasicNameValuePair("3", "" + SharedPrefs.getString(Register_Activity.this, "re_3")));
            param.add(new BasicNameValuePair("4", "" + SharedPrefs.getString(Register_Activity.this, "re_4")));
            param.add(new BasicNameValuePair("5", "" + SharedPrefs.getString(Register_Activity.this, "re_5")));
            param.add(new BasicNameValuePair("6", "" + SharedPrefs.getString(Register_Activity.this, "re_6")));
            param.add(new BasicNameValuePair("7", "" + SharedPrefs.getString(Register_Activity.this, "re_7")));
            param.add(new BasicNameValuePair("8", "" + SharedPrefs.getString(Register_Activity.this, "re_8")));
            param.add(new BasicNameValuePair("9", "" + SharedPrefs.getString(Register_Activity.this, "re_9")));
            param.add(new BasicNameValuePair("10", "" + SharedPrefs.getString(Register_Activity.this, "re_10")));
            param.add(new BasicNameValuePair("11", "" + SharedPrefs.getString(Register_Activity.this, "re_11")));
            param.add(new BasicNameValuePair("12", "" + SharedPrefs.getString(Register_Activity.this, "re_12")));
            Calendar c = Calendar.getInstance();
            // The pattern gives a two-digit day, a two-digit month and a four-digit year joined by
            // hyphens, in the device's default locale and time zone.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(c.getTime());
            param.add(new BasicNameValuePair("que_date", "" + formattedDate));
            try {
                json = jParser.makeHttpRequest(Application_Constant.URL_EXAMRESULT_FIRST, "POST", param);
                Log.e(TAG, "Exam REsult First  =>" + json.toString());
                Log.e("1", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 1));
                Log.e("2", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 2));
                Log.e("3", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 3));
                Log.e("4", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 4));
                Log.e("5", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 5));
                Log.e("6", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 6));
                Log.e("7", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 7));
                Log.e("8", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 8));
                Log.e("9", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 9));
                Log.e("10", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 10));
                Log.e("11", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 11));
                Log.e("12", "a " + SharedPrefs.getString(Register_Activity.this, "re_" + 12));

                // As in signup, Sucess holds either the server result or the fallback message,
                // which onPostExecute then checks.
                Sucess = json.getString("result");
            } catch (Exception e) {
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Hidden whatever the outcome, which ends the indicator started in
            // Signup_Asynctask.onPreExecute.
            progressdialog.setVisibility(View.GONE);
            // On success the final result screen opens and this one finishes, so Back does not
            // return to the form. On failure the message is shown and the user stays here,
            // although the account was already created.
            if ("sucess".equals(Sucess)) {
                Intent intent = new Intent(Register_Activity.this, ExamFinalResult_Activity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(Register_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
