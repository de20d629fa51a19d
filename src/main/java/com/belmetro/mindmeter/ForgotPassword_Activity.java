/*
 * Lets a user ask the backend to mail their password. A tap on the OK text reads the typed email
 * and refuses an empty one; otherwise it runs ForgotPassword_Asynctask. That task shows the
 * spinner and posts the email to URL_FORGOTPASSWORD through JSONParser off the main thread. It
 * keeps the server's "result" value in its Sucess field. Back on the main thread it hides the
 * spinner, then either closes the screen after a toast or toasts whatever Sucess holds.
 */
package com.belmetro.mindmeter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ForgotPassword_Activity extends AppCompatActivity {
    EditText edtForgotPassword;
    TextView txtForgotOk;
    ProgressBar progressdialog;
    /**
     * Set by the click listener just before the task starts, and read by the task in
     * doInBackground, so each tap posts the email typed at that moment.
     */
    String ForgotEmail;
    private String TAG = ForgotPassword_Activity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword_layout);
        edtForgotPassword = findViewById(R.id.edtForgotPassword);
        txtForgotOk = findViewById(R.id.txtForgotOk);
        progressdialog = findViewById(R.id.progressdialog);

        txtForgotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty.
                ForgotEmail = edtForgotPassword.getText().toString().trim();
                if (ForgotEmail.equals("")) {
                    edtForgotPassword.setError("Required");
                } else {
                    // A fresh task is built for each tap because an AsyncTask instance can be
                    // executed only once; a tap while one is running starts another.
                    new ForgotPassword_Asynctask().execute();
                }
            }
        });
    }

    class ForgotPassword_Asynctask extends AsyncTask<String, String, String> {
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        /**
         * Carries the outcome from doInBackground to onPostExecute in place of the returned value:
         * either the server's "result" string or the fallback message when anything in the request
         * throws.
         */
        String Sucess;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("email", ForgotEmail));
            try {
                // makeHttpRequest returns null on any network or parse failure; json.toString()
                // below then throws, so that case also lands in the catch.
                json = jParser.makeHttpRequest(Application_Constant.URL_FORGOTPASSWORD, "POST", params);
                Log.e(TAG, "Forgot password  =>" + json.toString());
                // A reply without a "result" key throws here as well and takes the fallback
                // message.
                Sucess = json.getString("result");
            } catch (Exception e) {
                Log.e("errro", String.valueOf(e.getMessage()));
                Sucess = "Something went wrong, please try again";
            }
            // The return value is not used; onPostExecute decides from Sucess.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressdialog.setVisibility(View.GONE);
            // Only the exact text "success" closes the screen; any other server text, such as an
            // error message, is shown as the toast unchanged.
            if ("success".equals(Sucess)) {
                Toast.makeText(ForgotPassword_Activity.this, "Password sent to your email", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(ForgotPassword_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
