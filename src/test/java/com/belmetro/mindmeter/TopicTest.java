/*
 * Robolectric tests for the topic grid and a topic's intro screen. Topics open in order, gated by
 * the user_complete_exam count in prefs, and the intro fills in the marks and questions before
 * Start opens the exam.
 */
package com.belmetro.mindmeter;

import android.widget.TextView;

import com.belmetro.model.SharedPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TopicTest extends AppTestBase {

    @Test
    public void gridOpensOpenTopicsAndLocksTheRest() throws Exception {
        Navigation_Activity navigation = launch();
        assertEquals(13, Home_Activity.arrquetopic.size());
        tap(navigation, "Courage");
        // With no completed exam stored, Courage stays locked: a toast appears and no activity is
        // started.
        assertEquals("Please select above Test", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(navigation).getNextStartedActivity());

        // One completed exam unlocks the second topic, shown as "2. Courage".
        SharedPrefs.save(navigation, "user_complete_exam", "1");
        tap(navigation, "Courage");
        Exam_First_Activity intro = next(Exam_First_Activity.class);
        assertEquals("2. Courage", ((TextView) intro.findViewById(R.id.txtExamFirstCategory)).getText().toString());
    }

    @Test
    public void introShowsTheTopicAndStartsTheExam() throws Exception {
        Navigation_Activity navigation = launch();
        tap(navigation, "Definite Goal");
        Exam_First_Activity intro = next(Exam_First_Activity.class);
        TextView marks = intro.findViewById(R.id.txtExamFirstMarks);
        // The marks text is filled in after the screen appears, so the test waits for it before
        // reading.
        waitFor(() -> marks.getText().length() > 0);
        assertEquals("Total Marks : 12", marks.getText().toString());
        assertEquals("How clearly you know what you want from life.", ((TextView) intro.findViewById(R.id.txtExamFirstDesc)).getText().toString());
        assertEquals(3, Exam_Activity.arrQuestion.size());
        tap(intro, "Start");
        Exam_Activity exam = next(Exam_Activity.class);
        assertEquals("1. Definite Goal", ((TextView) exam.findViewById(R.id.txtExamTopic)).getText().toString());
    }
}
