/*
 * Lets a signed-in user edit the profile kept in shared preferences and send it to the server.
 * BindView fills the form from the stored values and also loads the stored sex, which has no field
 * and is sent back unchanged. A submit click copies every field into activity fields, checks three
 * of them, and starts an AsyncTask that posts the values with the stored user id. On a "sucess"
 * status the task writes the returned record back into preferences, then the UI step shows a toast
 * and returns to the navigation screen. Any other status, or the error message, is shown as a
 * toast and the form stays open.
 */
package com.belmetro.mindmeter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class EditProfile_Activity extends Activity{

    Button btnSignupSubmit;
    private static final String TAG = "EditProfile_Activity";
    /**
     * sex starts as "m", but BindView replaces it with the stored value before any submit can
     * happen.
     */
    private String state, sex = "m";
    /**
     * Set on each submit click and read by the background task, which starts only after the click
     * has set them.
     */
    String city,country,age,mobileno,email,username,password;
    EditText edtSignupCountry,edtSignupCity,edtSignupstate,edtSignupMobileNo,edtSignupAge,edtSignupEmail,edtSignupPassword,edtSignupUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.editprofile_layout);
        BindView();
        BindListner();
    }


    private void BindListner() {
        btnSignupSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                country = edtSignupCountry.getText().toString();
                city = edtSignupCity.getText().toString();
                state = edtSignupstate.getText().toString();
                age = edtSignupAge.getText().toString();
                mobileno = edtSignupMobileNo.getText().toString();
                email = edtSignupEmail.getText().toString();
                username = edtSignupUsername.getText().toString();
                password = edtSignupPassword.getText().toString();

                // The checks run in the order name, email, password and mark only the first empty
                // field; a value made of spaces is not empty, so it passes.
                if(username.equals("")){
                    edtSignupUsername.setError("Required");
                }else if(email.equals("")){
                    edtSignupEmail.setError("Required");
                }else if(password.equals("")){
                    edtSignupPassword.setError("Required");
                }else{
                    // Reached only when all three required fields are non-empty; country, city,
                    // state, mobile and age may be sent empty.
                    new Signup_Asynctask().execute();
                }

            }
        });

    }

    private void BindView() {
        edtSignupCountry = findViewById(R.id.edtSignupCountry);
        edtSignupCity = findViewById(R.id.edtSignupCity);
        edtSignupstate = findViewById(R.id.edtSignupstate);
        edtSignupMobileNo = findViewById(R.id.edtSignupMobileNo);
        edtSignupAge = findViewById(R.id.edtSignupAge);
        btnSignupSubmit = findViewById(R.id.btnSignupSubmit);
        edtSignupEmail = findViewById(R.id.edtSignupEmail);
        edtSignupPassword = findViewById(R.id.edtSignupPassword);
        edtSignupUsername = findViewById(R.id.edtSignupUsername);

        edtSignupCountry.setText(SharedPrefs.getString(EditProfile_Activity.this,"country"));
        edtSignupCity.setText(SharedPrefs.getString(EditProfile_Activity.this,"city"));
        edtSignupstate.setText(SharedPrefs.getString(EditProfile_Activity.this,"state"));
        edtSignupMobileNo.setText(SharedPrefs.getString(EditProfile_Activity.this,"mobileno"));
        edtSignupAge.setText(SharedPrefs.getString(EditProfile_Activity.this,"age"));
        edtSignupEmail.setText(SharedPrefs.getString(EditProfile_Activity.this,"user_email"));
        // A successful update writes the stored password as an empty string, so a later visit
        // prefills this field from that value.
        edtSignupPassword.setText(SharedPrefs.getString(EditProfile_Activity.this,"user_password"));
        edtSignupUsername.setText(SharedPrefs.getString(EditProfile_Activity.this,"NAME"));
        sex = SharedPrefs.getString(EditProfile_Activity.this,"sex");

    }

    /**
     * Results returned to this activity are ignored, and the override does not call super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    class Signup_Asynctask extends AsyncTask<String, String, String> {

        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products = null;

        private ProgressBar pDialog;
        String Sucess;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Prefixing with "" turns any null value into the text "null" instead of passing null
            // to the pair.
            nameValuePairs.add(new BasicNameValuePair("id", "" + SharedPrefs.getString(EditProfile_Activity.this,"user_id")));
            nameValuePairs.add(new BasicNameValuePair("email", "" + email));
            nameValuePairs.add(new BasicNameValuePair("password", "" + password));
            nameValuePairs.add(new BasicNameValuePair("name", "" + username));
            nameValuePairs.add(new BasicNameValuePair("country", "" + country));
            nameValuePairs.add(new BasicNameValuePair("city", "" + city));
            nameValuePairs.add(new BasicNameValuePair("state", "" + state));
            nameValuePairs.add(new BasicNameValuePair("mobileno", "" + mobileno));
            nameValuePairs.add(new BasicNameValuePair("sex", "" + sex));
            nameValuePairs.add(new BasicNameValuePair("age", "" + age));

            try {
                json = jParser.makeHttpRequest(Application_Constant.URL_UPDATE, "POST", nameValuePairs);

                // optString keeps the log line from throwing when the key is missing; in that case
                // the getString on the next line is the call that fails.
                Log.e(TAG, "Update Profile  =>" + json.optString("result"));
                Sucess = json.getString("result");
                // The success status matched here is spelled "sucess", and onPostExecute checks
                // the same literal, so the two must stay in step with the server.
                if (Sucess.equals("sucess")) {

                    products = json.getJSONArray("data");

                    // Each element of data overwrites the same preference keys, so if the array
                    // has several entries the last one wins.
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        SharedPrefs.save(EditProfile_Activity.this, "user_id", c.getString("user_id"));
                        SharedPrefs.save(EditProfile_Activity.this, "user_email", "" + c.getString("email"));
                        SharedPrefs.save(EditProfile_Activity.this, "user_password", ""); // the password is not kept on the device
                        SharedPrefs.save(EditProfile_Activity.this, "NAME", c.getString("name"));
                        SharedPrefs.save(EditProfile_Activity.this, "age", c.getString("age"));
                        SharedPrefs.save(EditProfile_Activity.this, "sex", c.getString("sex"));
                        SharedPrefs.save(EditProfile_Activity.this, "country", c.getString("country"));
                        SharedPrefs.save(EditProfile_Activity.this, "state", c.getString("state"));
                        SharedPrefs.save(EditProfile_Activity.this, "city", c.getString("city"));
                        // The server's "mobile" key is stored under "mobileno", the key BindView
                        // reads back into the form.
                        SharedPrefs.save(EditProfile_Activity.this, "mobileno", c.getString("mobile"));
                    }
                }
            } catch (Exception e) {
                Log.e("errro", e.getMessage());
                // Network errors, a null response and a missing key all end here, and this message
                // becomes the toast.
                Sucess = "Something went wrong, please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                 // Sucess is set on both paths of doInBackground, either from the response or in
                 // its catch block.
                 if (Sucess.equals("sucess")) {
                    Toast.makeText(EditProfile_Activity.this, "Profile Updated", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(EditProfile_Activity.this, Navigation_Activity.class);
                    startActivity(intent);
                    // Finishing after starting the navigation screen keeps back from returning to
                    // the edited form.
                    finish();
                } else {
                    Toast.makeText(EditProfile_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds a path split into the part before its last dot and the extension after it.
     */
    private class filename {

        String filename_Without_Ext = "", ext = "";

        filename(String path) {
            // For example, "notes/a.b.txt" gives "notes/a.b" and "txt". A path with no dot makes
            // lastIndexOf return -1, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException.
            int p_Dot = path.lastIndexOf(".");
            filename_Without_Ext = path.substring(0, p_Dot);
            ext = path.substring(p_Dot + 1, path.length());
        }

        String getFilename_Without_Ext() {
            return filename_Without_Ext;
        }

        String getExt() {
            return ext;
        }
    }
}
