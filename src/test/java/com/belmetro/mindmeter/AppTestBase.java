package com.belmetro.mindmeter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend stand-in, screen by screen as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(new URL(Application_Constant.DOMAIN).getPort(), System.getProperty("backend.data"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Puts back every URL that unreachable moved; also runs after each test. */
    @After
    public void reachBackendAgain() throws Exception {
        for (Field url : Application_Constant.class.getFields()) {
            url.set(null, ((String) url.get(null)).replace("/down/", "/app/"));
        }
    }

    /** The URL moved where no backend answers, as when the network fails; undone after each test. */
    static String unreachable(String url) {
        return url.replace("/app/", "/down/");
    }

    static final String FAILED = "Something went wrong, please try again";

    /** Starts the app from its launcher and waits for the topic grid. */
    static Navigation_Activity launch() throws Exception {
        Robolectric.buildActivity(Splash_Activity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Navigation_Activity navigation = next(Navigation_Activity.class);
        waitFor(() -> ((GridView) navigation.findViewById(R.id.lstlistExam)).getCount() == 12);
        drain();
        return navigation;
    }

    /** Shows the history screen from the menu and waits until its fetch is done. */
    static void showHistory(Navigation_Activity navigation) throws Exception {
        shadowOf(navigation).clickMenuItem(R.id.nav_history);
        waitFor(() -> navigation.findViewById(R.id.txtExamResult) != null && navigation.findViewById(R.id.txtExamResult).hasOnClickListeners());
    }

    /** Opens the topic at the grid position as a tap on its cell does, and starts its exam. */
    static Exam_Activity startTopic(Navigation_Activity navigation, int position) throws Exception {
        GridView grid = navigation.findViewById(R.id.lstlistExam);
        grid.performItemClick(null, position, 0);
        Exam_First_Activity intro = next(Exam_First_Activity.class);
        waitFor(() -> ((TextView) intro.findViewById(R.id.txtExamFirstMarks)).getText().length() > 0);
        tap(intro, "Start");
        return next(Exam_Activity.class);
    }

    /** Picks the answers one question after another and submits the last. */
    static ExamResult_Activity answer(Exam_Activity exam, String... answers) throws Exception {
        for (String answer : answers) {
            tap(exam, answer);
            exam.findViewById(R.id.btnExamNext).performClick();
        }
        return next(ExamResult_Activity.class);
    }

    /** Posts to the backend the app uses, as the app's screens do. */
    static JSONObject post(String endpoint, String... params) {
        List<NameValuePair> list = new ArrayList<>();
        for (int i = 0; i < params.length; i += 2) {
            list.add(new BasicNameValuePair(params[i], params[i + 1]));
        }
        return new JSONParser().makeHttpRequest(Application_Constant.DOMAIN + endpoint, "POST", list);
    }

    /** Registers a new user with the password "secret" and returns the user row. */
    static JSONObject register(String email) throws Exception {
        return post("register.php", "email", email, "password", "secret", "name", "Asha", "country", "India",
                "city", "Pune", "state", "MH", "mobileno", "98765", "sex", "f", "age", "30").getJSONArray("data").getJSONObject(0);
    }

    /** Lets the background tasks started so far finish, then the main looper run. */
    static void drain() throws InterruptedException {
        awaitBackground();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the background tasks started so far finish while the main looper waits. */
    static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(20, TimeUnit.SECONDS);
    }

    /** Lets the main looper and the background tasks run until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            drain();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", false);
    }

    /** Opens the activity that the app started last, as Android would. */
    static <T extends Activity> T next(Class<T> type) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first shown view whose text or description is the given text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text: a cell of a list or grid, or any other view. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** The texts a person sees on the screen, one a line, and "(busy)" for a spinner. */
    static String screen(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                sb.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ProgressBar) {
                sb.append("(busy)\n");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(screen(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
