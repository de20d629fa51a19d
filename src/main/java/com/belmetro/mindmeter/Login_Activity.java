/*
 * Signs a user in with an e-mail and password or through Facebook, Twitter or Google, then stores
 * the returned profile in SharedPrefs. Every path ends in Login_Asynctask. The social callbacks
 * first fill the shared fields is_fb/is_tw/is_goog, the provider id and username, while the form
 * fills email_id and passowrd, and the task builds its POST parameters from those fields. Provider
 * results come back through onActivityResult, which passes them to the Facebook and Twitter
 * handlers and handles the Google request itself. When the launching intent's key is "fromExam", a
 * successful login chains into AddAnswerAsynctask, which uploads the saved exam answers and opens
 * the result screen; otherwise the activity just finishes.
 */
package com.belmetro.mindmeter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;
import com.belmetro.model.NetworkManager;
import com.belmetro.model.SharedPrefs;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnConnectionFailedListener so the activity itself can be passed to enableAutoManage
 * in BindView.
 */
public class Login_Activity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    private TwitterLoginButton loginButton;
    /**
     * Consumer key and secret given to TwitterAuthConfig before Fabric starts the Twitter kit in
     * onCreate.
     */
    private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    ImageView imgLoginTwiiter;
    ImageView imgLoginGoogle;
    ImageView imgLoginFacebook;

    TextView txtLoginForgotPassword;
    EditText edtLoginEmail;
    EditText edtLoginPassword;
    Button btnLoginSubmit;
    TextView txtLoginRegister;

    LoginButton FacebookLogin;

    private CallbackManager callbackManager;

    /**
     * Trimmed form input from the submit handler. Login_Asynctask sends these only when none of
     * the social flags is "1".
     */
    String email_id;
    String passowrd;

    private Dialog dialog_inner;

    ////// Forgot Password
    EditText edtForgotPassword;
    String ForgotEmail;
    TextView txtForgotOk;

    private String TAG = Login_Activity.class.getSimpleName();

    ProgressBar progressdialog;

    /**
     * Provider flags are kept as the strings "1" and "0". Each social callback sets its own flag
     * to "1" and the other two to "0" before starting the login task, which checks them in the
     * order Facebook, Twitter, Google.
     */
    String is_fb = "0";
    String fb_id;
    String is_goog = "0";
    String goog_id;
    String is_tw = "0";
    String tw_id;
    /**
     * Sent as the username for every social login. Each provider callback builds it differently.
     */
    private String username;
    /**
     * Read from the launching intent in BindView. The value "fromExam" makes a successful login
     * upload the stored exam answers, and the key is passed on to Register_Activity.
     */
    String key;

    /**
     * Built and connected in BindView. The Google image's click handler needs it to create the
     * sign-in intent.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colouring needs API 21. Older devices keep the theme default.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Both SDKs are set up before setContentView because the layout inflates their LoginButton
        // and TwitterLoginButton. callbackManager must exist before registerCallback and
        // onActivityResult use it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        TwitterAuthConfig authConfig = new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET);
        Fabric.with(this, new Twitter(authConfig));


        setContentView(R.layout.login_layout);
        
        // Without a connection the views are never bound and no login callbacks are registered.
        // The dialog's OK button closes the activity.
        if (!NetworkManager.isInternetConnected(Login_Activity.this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(Login_Activity.this).create();
            alertDialog.setTitle("Warning");
            alertDialog.setMessage("Internet is not Available!");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            alertDialog.show();
        } else {
            BindView();
            BindListner();

            // The SDK's own button drives the Facebook flow. Requesting the "email" read
            // permission lets the Graph response include the address that the check below relies
            // on.
            FacebookLogin = findViewById(R.id.btn_Facebook_Login);
            FacebookLogin.setReadPermissions("email");
            FacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult loginResult) {
                    // After login, a /me Graph request fetches the profile fields listed in the
                    // parameters. The login task is started from its callback, so it runs only
                    // once the profile has arrived.
                    GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(
                                        JSONObject object,
                                        GraphResponse response) {
                                    try {
                                        Log.e("facebook responce", object.toString());

                                        is_fb = "1";
                                        is_tw = "0";
                                        is_goog = "0";

                                        fb_id = object.getString("id");
                                        // The names are joined without a separator, so a
                                        // first_name of "Jo" and a last_name of "Ng" give the
                                        // username "JoNg".
                                        username = object.getString("first_name") + object.getString("last_name");
                                        // Only log in when Facebook shares the e-mail address
                                        if (object.has("email")) {
                                            new Login_Asynctask().execute();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,first_name,last_name,email,gender");
                    request.setParameters(parameters);
                    request.executeAsync();

                }

                @Override
                public void onCancel() {
                }
                @Override
                public void onError(FacebookException e) {
                    e.printStackTrace();
                    Toast.makeText(Login_Activity.this, "Error" + e, Toast.LENGTH_SHORT).show();
                }
            });

            // Registered after BindListner, so this listener replaces the empty one set there. It
            // logs out any earlier Facebook session, asks for publish_actions, then clicks the
            // SDK's LoginButton so the callback above receives the result.
            imgLoginFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithPublishPermissions(Login_Activity.this, Arrays.asList("publish_actions"));
                    FacebookLogin.performClick();
                    FacebookLogin.setPressed(true);
                    FacebookLogin.invalidate();
                }
            });

            // This TwitterLoginButton is clicked in code from imgLoginTwiiter. Its result arrives
            // through onActivityResult, which forwards it to this button.
            loginButton = findViewById(R.id.twitter_login_button);
            loginButton.setCallback(new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterSession session = result.data;

                    is_tw = "1";
                    is_fb = "0";
                    is_goog = "0";

                    // For Twitter, only the session id (as text) and the user name are sent; the
                    // task posts them as tw_id and username.
                    tw_id = session.getId() + "";
                    username = session.getUserName();
                    session.getUserId();
                    new Login_Asynctask().execute();
                }

                @Override
                public void failure(TwitterException exception) {
                    Log.d("TwitterKit", "Login with Twitter failure", exception);
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("two time ", "or not" + requestCode + "  -1");
        // Every provider result passes through here. The Facebook callbackManager and the Twitter
        // button each act on the request codes they own, and code 10 is handled below. This relies
        // on loginButton, which onCreate assigns only when the device is online.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        loginButton.onActivityResult(requestCode, resultCode, data);
        // 10 is the Google sign-in request code
        if (requestCode == 10) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.e("google signin", result.getStatus().getStatusCode() + " ");
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                // The display name is trimmed, and its inner spaces are removed only when the
                // account has an e-mail, so "Jo Ng" becomes "JoNg". Without an e-mail it stays "Jo
                // Ng".
                username = acct.getDisplayName().trim();
                if (acct.getEmail() != null) {
                    username = username.replace(" ", "");
                }
                is_goog = "1";
                is_fb = "0";
                is_tw = "0";
                goog_id = acct.getId();
                acct.getPhotoUrl();

                new Login_Asynctask().execute();
            } else {
                Log.e("google signin", "unsucess     " + result.getStatus());
            }
        }
    }

    /**
     * Finds the views, prepares a sliding dialog and builds the Google client. It must run before
     * BindListner, which attaches listeners to the views found here.
     */
    private void BindView() {

        progressdialog = findViewById(R.id.progressdialog);

        imgLoginTwiiter = findViewById(R.id.imgLoginTwiiter);
        imgLoginGoogle = findViewById(R.id.imgLoginGoogle);
        imgLoginFacebook = findViewById(R.id.imgLoginFacebook);

        txtLoginForgotPassword = findViewById(R.id.txtLoginForgotPassword);
        edtLoginEmail = findViewById(R.id.edtLoginEmail);
        edtLoginPassword = findViewById(R.id.edtLoginPassword);
        btnLoginSubmit = findViewById(R.id.btnLoginSubmit);
        txtLoginRegister = findViewById(R.id.txtLoginRegister);

        dialog_inner = new Dialog(Login_Activity.this, R.style.DialogSlideAnim);
        dialog_inner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_inner.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_inner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_inner.getWindow().setGravity(Gravity.CENTER);
        dialog_inner.setCanceledOnTouchOutside(true);


        // getExtras() is used directly, so the launching intent must carry extras. If the "key"
        // extra is missing, key is null.
        key = getIntent().getExtras().getString("key");

        // For Google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(Login_Activity.this)
                .enableAutoManage(Login_Activity.this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * Attaches click handlers to the views bound in BindView. The Facebook image's handler set
     * here is replaced later in onCreate.
     */
    private void BindListner() {


        imgLoginTwiiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before Twitter login starts, the current Facebook token's permissions are
                // revoked with a DELETE on /me/permissions/, and Facebook is logged out when that
                // request completes. The request is asynchronous, so the Twitter flow starts
                // straight away without waiting for it.
                GraphRequest graphRequest = new GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me/permissions/",
                        null,
                        HttpMethod.DELETE,
                        new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse graphResponse) {

                                LoginManager.getInstance().logOut();
                            }
                        });
                graphRequest.executeAsync();
                loginButton.callOnClick();
            }
        });

        imgLoginFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        txtLoginForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login_Activity.this, ForgotPassword_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        btnLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes input of only spaces count as empty. With both fields empty, the
                // error text goes on the e-mail field but both fields shake; a single empty field
                // gets its own error and shake.
                email_id = edtLoginEmail.getText().toString().trim();
                passowrd = edtLoginPassword.getText().toString().trim();
                if (email_id.equals("") && passowrd.equals("")) {
                    edtLoginEmail.setError("Required");
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.edtLoginEmail));

                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.edtLoginPassword));
                } else if (email_id.equals("")) {
                    edtLoginEmail.setError("Required");
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.edtLoginEmail));
                } else if (passowrd.equals("")) {
                    edtLoginPassword.setError("Required");
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(findViewById(R.id.edtLoginPassword));
                } else {
                    // The task sends these form values when no social flag is "1".
                    new Login_Asynctask().execute();
                }
            }
        });

        txtLoginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is forwarded to Register_Activity, and this activity finishes, so the
                // register screen takes its place on the back stack.
                Intent intent = new Intent(Login_Activity.this, Register_Activity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        imgLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is the code onActivityResult matches to read the Google result.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, 10);
            }
        });

    }



    /**
     * Posts the credentials of the chosen login path to URL_LOGIN and, on success, saves the
     * user's profile. The outcome reaches onPostExecute through the Sucess field, not the return
     * value, which is always null.
     */
    class Login_Asynctask extends AsyncTask<String, String, String> {
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products;
        String Sucess;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar stays visible until this task's onPostExecute hides it or, in the
            // exam flow, until AddAnswerAsynctask's onPostExecute does.
            progressdialog.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // The first flag found to be "1" decides the parameters: Facebook, then Twitter, then
            // Google, and otherwise the e-mail form. Google uses the parameter names is_goo and
            // goo_id.
            if (is_fb.equals("1")) {

                params.add(new BasicNameValuePair("is_fb", "" + is_fb));
                params.add(new BasicNameValuePair("username", username));
                params.add(new BasicNameValuePair("fb_id", "" + fb_id));
            } else if (is_tw.equals("1")) {

                params.add(new BasicNameValuePair("username", username));
                params.add(new BasicNameValuePair("is_tw", "" + is_tw));
                params.add(new BasicNameValuePair("tw_id", "" + tw_id));
            } else if (is_goog.equals("1")) {

                params.add(new BasicNameValuePair("username", username));
                params.add(new BasicNameValuePair("is_goo", "" + is_goog));
                params.add(new BasicNameValuePair("goo_id", "" + goog_id));
            } else {
                params.add(new BasicNameValuePair("email", "" + email_id));
                params.add(new BasicNameValuePair("password", "" + passowrd));
            }
            try {

                json = jParser.makeHttpRequest(Application_Constant.URL_LOGIN, "POST", params);

                // The server's result string is copied into Sucess. Any value other than "success"
                // is later shown to the user as a toast.
                Log.e(TAG, "Login  =>" + json.optString("result"));

                Sucess = json.getString("result");
                if (Sucess.equals("success")) {
                    products = json.getJSONArray("data");
                    // Every element of data is saved under the same keys, so when several are
                    // returned the last one's values remain.
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        SharedPrefs.save(Login_Activity.this, "user_id", c.getString("user_id"));
                        SharedPrefs.save(Login_Activity.this, "user_email", "" + c.getString("email"));
                        SharedPrefs.save(Login_Activity.this, "user_password", ""); // the password is not kept on the device
                        SharedPrefs.save(Login_Activity.this, "NAME", c.getString("name"));
                        SharedPrefs.save(Login_Activity.this, "age", c.getString("age"));
                        SharedPrefs.save(Login_Activity.this, "sex", c.getString("sex"));
                        SharedPrefs.save(Login_Activity.this, "country", c.getString("country"));
                        SharedPrefs.save(Login_Activity.this, "state", c.getString("state"));
                        SharedPrefs.save(Login_Activity.this, "city", c.getString("city"));
                        SharedPrefs.save(Login_Activity.this, "mobileno", c.getString("mobile"));
                        SharedPrefs.save(Login_Activity.this, "user_complete_exam", c.getString("complete_exam"));
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a network error or a missing JSON field, replaces Sucess
                // with a generic message that onPostExecute then shows. Fields saved before the
                // failing one stay in SharedPrefs.
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // On success in the exam flow, the progress bar stays visible for the answer
                // upload. Otherwise it is hidden and the activity closes.
                if (Sucess.equals("success")) {

                    if (key.equals("fromExam")) {
                        new AddAnswerAsynctask().execute();
                    } else {
                        progressdialog.setVisibility(View.GONE);
                        finish();
                    }
                } else {
                    Toast.makeText(Login_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
                    progressdialog.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the exam answers kept in SharedPrefs under re_0 to re_12, sent for the user_id that
     * Login_Asynctask has just saved, so it must run only after a successful login. Like the login
     * task, it passes its outcome to onPostExecute through Sucess.
     */
    class AddAnswerAsynctask extends AsyncTask {
        String Sucess;

        private ProgressDialog pDialog;
        JSONParser jParser = new JSONParser();
        JSONObject json = null;
        JSONArray products;


        @Override
        protected Object doInBackground(Object[] objects) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("user_id", SharedPrefs.getString(Login_Activity.this, "user_id")));
            params.add(new BasicNameValuePair("category", "Sex"));
            // Each answer is sent under its index as the parameter name, so re_5 goes out as "5".
            // If getString returns null, the "" prefix sends the text "null".
            params.add(new BasicNameValuePair("0", "" + SharedPrefs.getString(Login_Activity.this, "re_0")));
            params.add(new BasicNameValuePair("1", "" + SharedPrefs.getString(Login_Activity.this, "re_1")));
            params.add(new BasicNameValuePair("2", "" + SharedPrefs.getString(Login_Activity.this, "re_2")));
            params.add(new BasicNameValuePair("3", "" + SharedPrefs.getString(Login_Activity.this, "re_3")));
            params.add(new BasicNameValuePair("4", "" + SharedPrefs.getString(Login_Activity.this, "re_4")));
            params.add(new BasicNameValuePair("5", "" + SharedPrefs.getString(Login_Activity.this, "re_5")));
            params.add(new BasicNameValuePair("6", "" + SharedPrefs.getString(Login_Activity.this, "re_6")));
            params.add(new BasicNameValuePair("7", "" + SharedPrefs.getString(Login_Activity.this, "re_7")));
            params.add(new BasicNameValuePair("8", "" + SharedPrefs.getString(Login_Activity.this, "re_8")));
            params.add(new BasicNameValuePair("9", "" + SharedPrefs.getString(Login_Activity.this, "re_9")));
            params.add(new BasicNameValuePair("10", "" + SharedPrefs.getString(Login_Activity.this, "re_10")));
            params.add(new BasicNameValuePair("11", "" + SharedPrefs.getString(Login_Activity.this, "re_11")));
            params.add(new BasicNameValuePair("12", "" + SharedPrefs.getString(Login_Activity.this, "re_12")));

            Calendar currentTime = Calendar.getInstance();
            // Today's date from the device clock, in day-month-year order with a two-digit day and
            // month and a four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String date = dateFormat.format(currentTime.getTime());
            params.add(new BasicNameValuePair("que_date", "" + date));

            try {
                json = jParser.makeHttpRequest(Application_Constant.URL_EXAMRESULT_FIRST, "POST", params);
                Log.e(TAG, "Exam REsult First  =>" + json.toString());

                Log.e("1","a "+SharedPrefs.getString(Login_Activity.this, "re_1"));
                Log.e("2","a "+SharedPrefs.getString(Login_Activity.this, "re_2"));
                Log.e("3","a "+SharedPrefs.getString(Login_Activity.this, "re_3"));
                Log.e("4","a "+SharedPrefs.getString(Login_Activity.this, "re_4"));
                Log.e("5","a "+SharedPrefs.getString(Login_Activity.this, "re_5"));
                Log.e("6","a "+SharedPrefs.getString(Login_Activity.this, "re_6"));
                Log.e("7","a "+SharedPrefs.getString(Login_Activity.this, "re_7"));
                Log.e("8","a "+SharedPrefs.getString(Login_Activity.this, "re_8"));
                Log.e("9","a "+SharedPrefs.getString(Login_Activity.this, "re_9"));
                Log.e("10","a "+SharedPrefs.getString(Login_Activity.this, "re_10"));
                Log.e("11","a "+SharedPrefs.getString(Login_Activity.this, "re_11"));
                Log.e("12","a "+SharedPrefs.getString(Login_Activity.this, "re_12"));
                Sucess = json.getString("result");

            } catch (Exception e) {
                // Errors fall back to the same generic message the login task uses.
                Log.e("errro", e.getMessage());
                Sucess = "Something went wrong, please try again";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The progress bar left visible by the login task is hidden whatever the outcome. The
            // result screen opens only when the result text is "sucess"; any other text is shown
            // as a toast and the user stays here.
            progressdialog.setVisibility(View.GONE);
            if ("sucess".equals(Sucess)) {
                Intent intent = new Intent(Login_Activity.this, ExamFinalResult_Activity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(Login_Activity.this, Sucess, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * super finishes the activity first, then the slide animations run in the reverse direction of
     * the forward transitions used when opening other screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Called by the auto-managed Google client when it cannot connect. The failure is only logged,
     * so the Google image stays clickable.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e("google", "connection failed");
    }
}
