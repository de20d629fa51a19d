/*
 * Keeps its own stack of Robolectric activity controllers to imitate the back stack. start pushes
 * the splash and lets its 2 s delay pass. settle then follows every started intent and pops
 * finished screens, and this happens again after each step is applied to the top activity. Each
 * settled screen's texts, any showing dialog and the latest toast are printed.
 */
package com.belmetro.mindmeter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: opens the launcher activity as Android would and prints each screen. The
 * system property "steps" walks on, steps split by ";": "tap:TEXT", "type:HINT=TEXT", "menu:ITEM_ID"
 * or "back". A tap reaches a dialog first while one shows.
 */
public class AppLauncher extends AppTestBase {
    /**
     * The top entry is the activity that steps act on; at least the first pushed entry always
     * remains, because settle never pops the last one.
     */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        stack.push(Robolectric.buildActivity(Splash_Activity.class).setup());
        show(stack.peek().get());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity activity = settle();
        // With no property set, the split gives a single empty step that is skipped, so only the
        // opening screens are printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            // The text after the first colon. For "back", which has no colon, indexOf gives -1 and
            // arg is the whole step, which is not used.
            String arg = step.substring(step.indexOf(':') + 1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (step.startsWith("tap:") && dialog != null && dialog.isShowing()) {
                find(dialog.getWindow().getDecorView(), arg).performClick();
            } else if (step.startsWith("tap:")) {
                tap(activity, arg);
            } else if (step.startsWith("type:")) {
                type(activity.getWindow().getDecorView(), arg);
            } else if (step.startsWith("menu:")) {
                // The id is looked up by resource name, so "menu:nav_history" clicks
                // R.id.nav_history.
                shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(arg, "id", activity.getPackageName()));
            } else if (step.equals("back")) {
                activity.onBackPressed();
            }
            activity = settle();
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

    /**
     * Runs the app on (12 s of looper time, so a counter ends), opens what it started and goes back
     * past finished screens, resuming the one it comes back to.
     */
    Activity settle() throws Exception {
        // Sixty rounds of 200 ms add up to 12 s of looper time; the short real sleeps give
        // background tasks time to post their results.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() != null) {
            if (!stack.peek().get().isFinishing()) {
                stack.peek().pause().stop();
            }
            // Builds the started class with the very intent, so its extras reach onCreate, then
            // settles again to follow chains such as splash to main screen.
            stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            return settle();
        }
        boolean back = false;
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop();
            back = true;
        }
        // Only a screen uncovered by a pop is restarted and resumed, so its onResume runs as it
        // would on a real return.
        if (back && !stack.peek().get().isFinishing()) {
            stack.peek().restart().start().resume();
        }
        show(stack.peek().get());
        return stack.peek().get();
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(screen(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.print("dialog:\n" + screen(dialog.getWindow().getDecorView()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
