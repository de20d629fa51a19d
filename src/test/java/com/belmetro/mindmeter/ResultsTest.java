/*
 * Robolectric tests for the final result, all-scores and history screens, run against result rows
 * that the test posts to the backend before any screen reads them. userWithResults registers a
 * user, posts some full score rows and stores the user_id in prefs after launch, so the history
 * screens read that user's rows. The score pattern makes each shown value tell which topic and row
 * it came from.
 */
package com.belmetro.mindmeter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.SharedPrefs;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class ResultsTest extends AppTestBase {

    /** A logged-in user with the given number of saved results, each topic k scored k times the result's number. */
    static Navigation_Activity userWithResults(int results) throws Exception {
        String userId = register("scores" + System.nanoTime() + "@example.com").getString("user_id");
        for (int r = 1; r <= results; r++) {
            // Keys "0" to "12" each fill slots 2k and 2k+1, which is slots 0 to 25, and the last
            // six slots hold user_id, que_date and category; with r = 2, key "12" is sent as "24".
            String[] params = new String[32];
            for (int k = 0; k <= 12; k++) {
                params[2 * k] = "" + k;
                params[2 * k + 1] = "" + k * r;
            }
            params[26] = "user_id";
            params[27] = userId;
            params[28] = "que_date";
            params[29] = "0" + r + "-12-2026";
            params[30] = "category";
            params[31] = "Sex";
            post("exam_result_first.php", params);
        }
        Navigation_Activity navigation = launch();
        // Saving user_id after launch points the screens opened from navigation at this user.
        SharedPrefs.save(navigation, "user_id", userId);
        return navigation;
    }

    @Test
    public void userTakesTheLastTopicAndSeesTheFinalResultAndAllScores() throws Exception {
        String userId = register("final" + System.nanoTime() + "@example.com").getString("user_id");
        JSONArray topics = post("question_topic.php").getJSONArray("data");
        // Topics 0 to 10 each get a 60 percent result under their own name, leaving only the
        // twelfth topic, the one answered below.
        for (int t = 0; t < 11; t++) {
            post("exam_result.php", "user_id", userId, "que_id", "" + (t + 1), "total_marks", "12", "attempt_marks", "7",
                    "percentage", "60", "category", topics.getJSONObject(t).getString("name"), "que_date", "17-12-2026");
        }
        Navigation_Activity navigation = launch();
        SharedPrefs.save(navigation, "user_id", userId);
        // Eleven completed exams are stored to match the eleven rows posted above.
        SharedPrefs.save(navigation, "user_complete_exam", "11");
        ExamResult_Activity result = answer(startTopic(navigation, 11), "Always", "Always", "Never");
        assertEquals("Final Result", text(result, R.id.btnExamResultNextCategory));
        tap(result, "Final Result");
        ExamFinalResult_Activity last = next(ExamFinalResult_Activity.class);
        waitFor(() -> text(last, R.id.txtResultDesc).length() > 0);
        // Advances the main looper's clock by ten seconds, so work posted there with a delay has
        // run before the percentage is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("63 %", text(last, R.id.txtExamResultPercentage));
        assertEquals("Your mind score is good. You have a strong grip on your mind.", text(last, R.id.txtResultDesc));

        tap(last, "View All Score");
        AllScore all = next(AllScore.class);
        waitFor(() -> text(all, R.id.txtSex).length() > 0);
        // "Definite Goal" shows the 60 posted for the first topic.
        assertEquals("60", text(all, R.id.txtDefineGoal));
        assertEquals("100", text(all, R.id.txtSex));

        // Start Again resets the completed count to "0" and returns to Navigation_Activity.
        tap(last, "Start Again");
        assertEquals("0", SharedPrefs.getString(last, "user_complete_exam"));
        next(Navigation_Activity.class);

        // With the last-result URL unreachable, a directly built final result screen shows the
        // FAILED toast and keeps its description empty.
        Application_Constant.URL_GETEXAM_LAST = unreachable(Application_Constant.URL_GETEXAM_LAST);
        ExamFinalResult_Activity failed = Robolectric.buildActivity(ExamFinalResult_Activity.class).setup().get();
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(failed, R.id.txtResultDesc));
    }

    @Test
    public void historyShowsOneResultAndComparesTwo() throws Exception {
        Navigation_Activity navigation = userWithResults(2);
        showHistory(navigation);
        tap(navigation, "Result");
        Exam_History_One_Activity one = next(Exam_History_One_Activity.class);
        ((Spinner) one.findViewById(R.id.spnExamResultone)).setSelection(2);
        waitFor(() -> one.findViewById(R.id.llViewDetail).getVisibility() == View.VISIBLE);
        assertEquals("24", text(one, R.id.txtSex));

        tap(navigation, "Compare");
        Exam_History_Multiple_Activity compare = next(Exam_History_Multiple_Activity.class);
        ((Spinner) compare.findViewById(R.id.spnExamResultone)).setSelection(1);
        ((Spinner) compare.findViewById(R.id.spnExamResultone1)).setSelection(2);
        waitFor(() -> text(compare, R.id.txtSex1).length() > 0);
        assertEquals("12", text(compare, R.id.txtSex));
        assertEquals("24", text(compare, R.id.txtSex1));
        assertEquals("2", text(compare, R.id.txtCourage));
    }

    @Test
    public void historyShowsTheEmptyPanelWithTooFewResults() throws Exception {
        Navigation_Activity navigation = userWithResults(1);
        showHistory(navigation);
        // With only one row, Compare shows the empty panel and hides the comparison, while the
        // single-result screen does not show the empty panel.
        tap(navigation, "Compare");
        Exam_History_Multiple_Activity compare = next(Exam_History_Multiple_Activity.class);
        assertEquals(View.VISIBLE, compare.findViewById(R.id.llExamEmpty).getVisibility());
        assertEquals(View.GONE, compare.findViewById(R.id.llViewmulhistory).getVisibility());
        tap(navigation, "Result");
        Exam_History_One_Activity one = next(Exam_History_One_Activity.class);
        assertEquals(View.GONE, one.findViewById(R.id.llExamEmpty).getVisibility());

        // A fresh user with no rows replaces the first one in prefs, so Result now finds nothing
        // and shows the empty panel, which OK closes.
        SharedPrefs.save(navigation, "user_id", register("empty" + System.nanoTime() + "@example.com").getString("user_id"));
        showHistory(navigation);
        tap(navigation, "Result");
        Exam_History_One_Activity none = next(Exam_History_One_Activity.class);
        assertEquals(View.VISIBLE, none.findViewById(R.id.llExamEmpty).getVisibility());
        tap(none, "OK");
        assertEquals(true, none.isFinishing());
    }
}
