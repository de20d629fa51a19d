/*
 * Robolectric tests that walk the account screens the way a guest does, using the AppTestBase
 * helpers, and check the toasts, field errors and SharedPrefs values each step leaves behind. Most
 * tests begin at openLogin, which reaches Login_Activity from the Result button on the history
 * screen. Most tests first create an account with register, using an email built from
 * System.nanoTime, so each run asks for an address not used before. To test a failure path, a test
 * replaces a static Application_Constant URL with unreachable(...) and waits for the FAILED toast;
 * where it then retries, it calls reachBackendAgain first.
 */
package com.belmetro.mindmeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.SharedPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /** A guest taps Result on the history screen, which asks for a login. */
    static Login_Activity openLogin() throws Exception {
        Navigation_Activity navigation = launch();
        showHistory(navigation);
        tap(navigation, "Result");
        // Hands back the Login_Activity that the Result tap is expected to start, so the test can
        // type into it.
        return next(Login_Activity.class);
    }

    @Test
    public void userLogsInFromTheHistoryScreen() throws Exception {
        JSONObject user = register("login" + System.nanoTime() + "@example.com");
        Login_Activity login = openLogin();
        type(login, R.id.edtLoginEmail, user.getString("email"));
        type(login, R.id.edtLoginPassword, "secret");
        tap(login, "Login");
        // Waiting until the activity finishes gives the login reply time to be stored before the
        // prefs are read.
        waitFor(login::isFinishing);
        assertEquals(user.getString("user_id"), SharedPrefs.getString(login, "user_id"));
        // No city is typed on this screen, so "Pune" has to come from the account that register
        // set up and the login reply brought back.
        assertEquals("Pune", SharedPrefs.getString(login, "city"));
        // The empty value shows that the password typed above is not kept in the prefs.
        assertEquals("", SharedPrefs.getString(login, "user_password"));
    }

    @Test
    public void loginRefusesEmptyFieldsAWrongPasswordAndNoNetwork() throws Exception {
        JSONObject user = register("wrong" + System.nanoTime() + "@example.com");
        Login_Activity login = openLogin();
        // Both fields are empty here and the error lands on the email field; the password field
        // gets its error only once the email is filled, so the checks run in field order.
        tap(login, "Login");
        assertEquals("Required", ((EditText) login.findViewById(R.id.edtLoginEmail)).getError().toString());
        type(login, R.id.edtLoginEmail, user.getString("email"));
        tap(login, "Login");
        assertEquals("Required", ((EditText) login.findViewById(R.id.edtLoginPassword)).getError().toString());
        type(login, R.id.edtLoginPassword, "guess");
        tap(login, "Login");
        // The password is wrong for this account, so the reply is a refusal toast, and user_id
        // must stay empty afterwards.
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPrefs.getString(login, "user_id"));
        // The URL field is static, so the already open activity uses the unreachable address on
        // its next Login tap; it stays changed for the rest of this method.
        Application_Constant.URL_LOGIN = unreachable(Application_Constant.URL_LOGIN);
        tap(login, "Login");
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        // After the failed request, the progress view must be hidden again rather than left
        // showing.
        assertEquals(View.GONE, login.findViewById(R.id.progressdialog).getVisibility());

        // The active network is cleared before the next activity is set up, because the warning is
        // looked for right after setup.
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Login_Activity.class, new Intent().putExtra("key", "fromHistory")).setup();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet is not Available!", shadowOf(warning).getMessage().toString());
    }

    @Test
    public void forgotPasswordPostsTheEmail() throws Exception {
        JSONObject user = register("forgot" + System.nanoTime() + "@example.com");
        Login_Activity login = openLogin();
        tap(login, "Forgot Password?");
        ForgotPassword_Activity forgot = next(ForgotPassword_Activity.class);
        // The first OK has an empty field, the second an unregistered address and the third the
        // registered one; only the last is expected to close the screen.
        tap(forgot, "OK");
        assertEquals("Required", ((EditText) forgot.findViewById(R.id.edtForgotPassword)).getError().toString());
        type(forgot, R.id.edtForgotPassword, "nobody@example.com");
        tap(forgot, "OK");
        waitFor(() -> "Email not registered".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.edtForgotPassword, user.getString("email"));
        tap(forgot, "OK");
        waitFor(forgot::isFinishing);
        assertEquals("Password sent to your email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestRegistersFromLoginAndCanGoBackToLogin() throws Exception {
        Login_Activity login = openLogin();
        tap(login, "Register");
        Register_Activity register = next(Register_Activity.class);
        // Submitting with every field empty puts the error on the username field.
        tap(register, "Submit");
        assertEquals("Required", ((EditText) register.findViewById(R.id.edtSignupUsername)).getError().toString());
        type(register, R.id.edtSignupUsername, "Meera");
        type(register, R.id.edtSignupEmail, "meera" + System.nanoTime() + "@example.com");
        type(register, R.id.edtSignupPassword, "secret");
        type(register, R.id.edtSignupCity, "Goa");
        // The register URL is broken before the first submit with the form filled;
        // reachBackendAgain then lets the same form go through.
        Application_Constant.URL_REGISTER = unreachable(Application_Constant.URL_REGISTER);
        tap(register, "Submit");
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, register.findViewById(R.id.progressdialog).getVisibility());
        reachBackendAgain();
        tap(register, "Submit");
        waitFor(register::isFinishing);
        assertEquals("Your Account Created", ShadowToast.getTextOfLatestToast());
        assertEquals("Meera", SharedPrefs.getString(register, "NAME"));
        assertEquals("Goa", SharedPrefs.getString(register, "city"));
        assertEquals("", SharedPrefs.getString(register, "user_password"));
        // Registering from history finishes the screen without starting another activity, unlike
        // the fromExam test below, which goes on to ExamFinalResult_Activity.
        assertNull(shadowOf(register).getNextStartedActivity());

        // A fresh Register_Activity with key "fromHistory" is built only to check that its Login
        // button leads to Login_Activity.
        Register_Activity again = Robolectric.buildActivity(Register_Activity.class, new Intent().putExtra("key", "fromHistory")).setup().get();
        tap(again, "Login");
        next(Login_Activity.class);
    }

    @Test
    public void guestRegistersFromAnExamAndTheScoresAreSaved() throws Exception {
        launch();
        // Building the login screen directly with key "fromExam" sends this registration down the
        // exam path checked below.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, new Intent().putExtra("key", "fromExam")).setup().get();
        // Scores for twelve topics wait in prefs under re_1 to re_12 as i × 5, so re_1 is "5" and
        // re_12 is "60".
        for (int i = 1; i <= 12; i++) {
            SharedPrefs.save(login, "re_" + i, "" + (i * 5));
        }
        tap(login, "Register");
        Register_Activity register = next(Register_Activity.class);
        type(register, R.id.edtSignupUsername, "Kiran");
        type(register, R.id.edtSignupEmail, "kiran" + System.nanoTime() + "@example.com");
        type(register, R.id.edtSignupPassword, "secret");
        tap(register, "Submit");
        waitFor(register::isFinishing);
        // Coming from an exam, a finished registration leads on to the final result screen instead
        // of stopping.
        ExamFinalResult_Activity last = next(ExamFinalResult_Activity.class);
        waitFor(() -> ((TextView) last.findViewById(R.id.txtResultDesc)).getText().length() > 0);
        // The newest row for the new user must hold the prefs scores: "Definite Goal" carries
        // re_1's 5 and "Sex" carries re_12's 60, so the saved scores were posted under the account
        // just created.
        JSONObject row = post("get_result_last.php", "user_id", SharedPrefs.getString(register, "user_id")).getJSONArray("data").getJSONObject(0);
        assertEquals("5", row.getString("Definite Goal"));
        assertEquals("60", row.getString("Sex"));
    }

    @Test
    public void userEditsTheStoredProfile() throws Exception {
        JSONObject user = register("edit" + System.nanoTime() + "@example.com");
        Navigation_Activity navigation = launch();
        // The profile is written straight into prefs in place of a login, so the edit screen opens
        // filled from these values, as the city check shows.
        SharedPrefs.save(navigation, "user_id", user.getString("user_id"));
        SharedPrefs.save(navigation, "user_email", user.getString("email"));
        SharedPrefs.save(navigation, "NAME", "Asha");
        SharedPrefs.save(navigation, "sex", "f");
        SharedPrefs.save(navigation, "city", "Pune");
        shadowOf(navigation).clickMenuItem(R.id.nav_profile);
        EditProfile_Activity edit = next(EditProfile_Activity.class);
        assertEquals("Pune", ((EditText) edit.findViewById(R.id.edtSignupCity)).getText().toString());
        type(edit, R.id.edtSignupCity, "Mumbai");
        type(edit, R.id.edtSignupPassword, "secret");
        // The update URL is broken for the first submit only; reachBackendAgain comes before the
        // retry with the same fields.
        Application_Constant.URL_UPDATE = unreachable(Application_Constant.URL_UPDATE);
        tap(edit, "Submit");
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        reachBackendAgain();
        tap(edit, "Submit");
        waitFor(edit::isFinishing);
        assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Mumbai", SharedPrefs.getString(edit, "city"));
        // Sex was not edited, so the stored "f" must survive the update, while city takes the
        // typed "Mumbai".
        assertEquals("f", SharedPrefs.getString(edit, "sex"));
        assertEquals("", SharedPrefs.getString(edit, "user_password"));
        next(Navigation_Activity.class);
    }

    @Test
    public void eachSocialSignInLogsInWithItsId() throws Exception {
        // The arrays line up by index: button i is expected to store names[i] as NAME.
        String[] buttons = {"Facebook", "Google", "Twitter"};
        String[] names = {"RaviKumar", "RaviKumar", "ravi_k"};
        for (int i = 0; i < buttons.length; i++) {
            Login_Activity login = openLogin();
            tap(login, buttons[i]);
            // The sign-in button starts an activity for result; the test answers that request
            // itself with RESULT_OK and a made-up account instead of running the provider's
            // sign-in.
            ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
            // Ids run 7000, 7001 and 7002; Facebook and Google send "Ravi Kumar" and are expected
            // to store "RaviKumar" without the space, while Twitter sends and keeps "ravi_k".
            Intent account = new Intent().putExtra("id", "" + (7000 + i)).putExtra("email", "ravi@example.com")
                    .putExtra("name", i == 2 ? "ravi_k" : "Ravi Kumar");
            shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account);
            waitFor(login::isFinishing);
            assertEquals(names[i], SharedPrefs.getString(login, "NAME"));
            assertTrue(!SharedPrefs.getString(login, "user_id").equals(""));
            // Clearing prefs makes the next round start as a guest; without it, the user_id left
            // from this round would pass the check above by itself.
            SharedPrefs.clearPrefs(login);
        }
    }
}
