/*
 * Drives the exam flow end to end through AppTestBase. The tests launch the app, open a topic and
 * answer its questions. They then check the result screen, the progress values stored in
 * SharedPrefs, and the saving of marks through login.
 */
package com.belmetro.mindmeter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belmetro.model.Application_Constant;
import com.belmetro.model.Exam_result;
import com.belmetro.model.SharedPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTestBase {

    @Test
    public void guestTakesATopicAndGoesOnToTheNext() throws Exception {
        Navigation_Activity navigation = launch();
        Exam_Activity exam = startTopic(navigation, 0);
        // The opened topic has three questions, so the counter starts at 1/3.
        assertEquals("Question : 1/3", text(exam, R.id.txtExamQuestionNo));
        exam.findViewById(R.id.btnExamNext).performClick();
        // Next with no option chosen stays on the question and only shows a toast.
        assertEquals("Please Select any option", ShadowToast.getTextOfLatestToast());

        // These answers score 11 of 12 marks; 11/12 is 91.67 %, and it is stored as "91", so the
        // stored percentage is truncated rather than rounded.
        ExamResult_Activity result = answer(exam, "Always", "Often", "Never");
        assertEquals("91", SharedPrefs.getString(result, "re_1"));
        // Finishing the first topic sets the completed count to 1.
        assertEquals("1", SharedPrefs.getString(result, "user_complete_exam"));
        assertEquals("Your marks :  11/12", text(result, R.id.txtResultMarks));
        assertEquals("Your definite goal is excellent.", text(result, R.id.txtResultDesc));
        // The percentage field is read only after ten seconds of looper time, by which point its
        // final value shows.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("91 %", text(result, R.id.txtExamResultPercentage));

        // Next on a result screen opens the intro of the following topic, here the second
        // category.
        tap(result, "Next");
        Exam_First_Activity intro = next(Exam_First_Activity.class);
        assertEquals("2. Courage", text(intro, R.id.txtExamFirstCategory));
    }

    @Test
    public void previousRestoresTheAnswerWhichCountsOnceAndTheNumberGridMarksTheQuestion() throws Exception {
        Exam_Activity exam = startTopic(launch(), 0);
        // Previous is hidden on the first question.
        assertEquals(View.INVISIBLE, exam.findViewById(R.id.btnExamPrevious).getVisibility());
        tap(exam, "Rarely");
        exam.findViewById(R.id.btnExamNext).performClick();
        assertEquals(View.VISIBLE, exam.findViewById(R.id.btnExamPrevious).getVisibility());
        // The second question opens with no option checked, and going back re-checks the option
        // saved for the first.
        assertTrue(!((RadioButton) exam.findViewById(R.id.radioExamOption4)).isChecked());
        exam.findViewById(R.id.btnExamPrevious).performClick();
        assertTrue(((RadioButton) exam.findViewById(R.id.radioExamOption4)).isChecked());
        assertEquals("Question : 1/3", text(exam, R.id.txtExamQuestionNo));

        // Tapping the question counter opens a dialog grid with one cell per question: the current
        // question in the accent colour and the later one in grey.
        exam.findViewById(R.id.txtExamQuestionNo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.grdExamQueDialog);
        assertEquals(3, grid.getAdapter().getCount());
        TextView current = (TextView) grid.getAdapter().getView(0, null, grid);
        TextView later = (TextView) grid.getAdapter().getView(1, null, grid);
        assertEquals(exam.getResources().getColor(R.color.colorAccent), current.getCurrentTextColor());
        assertEquals(exam.getResources().getColor(R.color.grey), later.getCurrentTextColor());

        // Answering question 1 again replaces its marks instead of adding to them, so the total
        // comes to 9 of 12.
        ExamResult_Activity result = answer(exam, "Rarely", "Always", "Never");
        assertEquals("Your marks :  9/12", text(result, R.id.txtResultMarks));
    }

    @Test
    public void progressMovesOnlyForwardAndStartsAgainAfterTheTwelfth() throws Exception {
        Navigation_Activity navigation = launch();
        // With the count preset to 5, finishing topic 1 again leaves it at 5, so the count never
        // moves back.
        SharedPrefs.save(navigation, "user_complete_exam", "5");
        answer(startTopic(navigation, 0), "Always", "Always", "Always");
        assertEquals("5", SharedPrefs.getString(navigation, "user_complete_exam"));

        // At 11, finishing the twelfth topic (grid position 11) wraps the count to 0, and these
        // answers store 0 under re_12.
        SharedPrefs.save(navigation, "user_complete_exam", "11");
        ExamResult_Activity result = answer(startTopic(navigation, 11), "Never", "Never", "Always");
        assertEquals("0", SharedPrefs.getString(navigation, "user_complete_exam"));
        assertEquals("0", SharedPrefs.getString(navigation, "re_12"));
        // After the twelfth topic, the result button offers to save the marks and the all-scores
        // link is gone.
        assertEquals("Save Marks", text(result, R.id.btnExamResultNextCategory));
        assertEquals(View.GONE, result.findViewById(R.id.txtViewAllScore).getVisibility());

        // Back asks whether to save; yes opens login, and leaving login without signing in keeps
        // the Save Marks button.
        result.onBackPressed();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Save Result ? ", shadowOf(save).getMessage().toString());
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(Login_Activity.class).finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(result);
        assertEquals("Save Marks", text(result, R.id.btnExamResultNextCategory));

        // Answering no to the same question closes the result screen.
        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(result.isFinishing());
    }

    @Test
    public void guestSavesTheMarksThroughLoginAndSeesTheFinalScore() throws Exception {
        // A new address on each run avoids clashing with users registered by earlier runs.
        JSONObject user = register("saver" + System.nanoTime() + "@example.com");
        Navigation_Activity navigation = launch();
        // Topics 1 to 11 are preset to 50 so only the twelfth has to be answered.
        for (int i = 1; i <= 11; i++) {
            SharedPrefs.save(navigation, "re_" + i, "50");
        }
        SharedPrefs.save(navigation, "user_complete_exam", "11");
        ExamResult_Activity result = answer(startTopic(navigation, 11), "Always", "Always", "Never");
        tap(result, "Save Marks");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Login_Activity login = next(Login_Activity.class);
        type(login, R.id.edtLoginEmail, user.getString("email"));
        type(login, R.id.edtLoginPassword, "secret");
        // With the first-result URL moved away, login stays open after its attempt; after the URL
        // is restored, a second attempt closes it.
        Application_Constant.URL_EXAMRESULT_FIRST = unreachable(Application_Constant.URL_EXAMRESULT_FIRST);
        tap(login, "Login");
        waitFor(() -> login.findViewById(R.id.progressdialog).getVisibility() == View.GONE);
        assertTrue(!login.isFinishing());
        reachBackendAgain();
        tap(login, "Login");
        waitFor(login::isFinishing);
        ExamFinalResult_Activity last = next(ExamFinalResult_Activity.class);
        waitFor(() -> text(last, R.id.txtResultDesc).length() > 0);
        // The final screen's band text and percentage are derived from the twelve stored topic
        // results.
        assertEquals("Your mind score is average. You know yourself fairly well.", text(last, R.id.txtResultDesc));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("54 %", text(last, R.id.txtExamResultPercentage));

        // After the final screen closes, the result screen's button reads Final Result instead of
        // Save Marks.
        last.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(result);
        assertEquals("Final Result", text(result, R.id.btnExamResultNextCategory));
    }

    @Test
    public void resultBandsCloseOnTheirUpperEnd() throws Exception {
        launch();
        // The values sit on both sides of the 20 % and 80 % edges: 20 is still very low and 80
        // still good, so each band includes its upper end.
        int[] percentages = {20, 21, 80, 81};
        String[] bands = {"very low", "low. There", "good", "excellent"};
        for (int i = 0; i < percentages.length; i++) {
            // A fresh static result object is set directly, so the result screen is built without
            // running an exam.
            Exam_Activity.examresult = new Exam_result();
            Exam_Activity.examresult.setPercentage(percentages[i]);
            // Position 0 is passed as the extra the result screen reads for the topic.
            Intent intent = new Intent().putExtra("position", 0);
            ExamResult_Activity result = Robolectric.buildActivity(ExamResult_Activity.class, intent).setup().get();
            assertTrue(percentages[i] + "%", text(result, R.id.txtResultDesc).contains(bands[i]));
        }
    }
}
