package com.belmetro.mindmeter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: opens the launcher activity as Android would and prints each screen. The
 * system property "steps" walks on, steps split by ";": "tap:TEXT", "type:HINT=TEXT", "menu:ITEM_ID"
 * or "back".
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        show(activity);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity = settle(activity);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("tap:")) {
                tap(activity, arg);
            } else if (step.startsWith("type:")) {
                type(activity.getWindow().getDecorView(), arg);
            } else if (step.startsWith("menu:")) {
                shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(arg, "id", activity.getPackageName()));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            }
            activity = settle(activity);
        }
    }

    static void type(View view, String arg) {
        if (view instanceof EditText && arg.startsWith(((EditText) view).getHint() + "=")) {
            ((EditText) view).setText(arg.substring(((EditText) view).getHint().length() + 1));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                type(((ViewGroup) view).getChildAt(i), arg);
            }
        }
    }

    static Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            return settle(activity);
        }
        show(activity);
        return activity;
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(screen(activity.getWindow().getDecorView()));
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
