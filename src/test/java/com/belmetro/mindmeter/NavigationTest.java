/*
 * Robolectric tests for the launcher screen: the topic grid it opens, the drawer items that swap
 * the fragment held in android.R.id.content, and the OK button on the about and contact screens.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.widget.GridView;

import com.belmetro.model.Application_Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestBase {

    @Test
    public void launcherOpensTheTopicGrid() throws Exception {
        Navigation_Activity navigation = launch();
        String shown = screen(navigation.getWindow().getDecorView());
        // The first line of visible text is the grid's first cell, the topic "Definite Goal".
        assertEquals("Definite Goal", shown.split("\n")[0]);

        // A refetch runs in the background while the grid still shows the cells of the last one.
        Application_Constant.URL_QUETOPIC = unreachable(Application_Constant.URL_QUETOPIC);
        // Calling onResume by hand on the current fragment starts the refetch, and awaitBackground
        // is called so it can run against the unreachable URL before the grid is clicked.
        navigation.getFragmentManager().findFragmentById(android.R.id.content).onResume();
        awaitBackground();
        ((GridView) navigation.findViewById(R.id.lstlistExam)).performItemClick(null, 0, 0);
        // Cell 0 still opens "Definite Goal", so the failed refetch left the earlier cells in
        // place.
        assertEquals("Definite Goal", shadowOf(navigation).getNextStartedActivity().getStringExtra("topic_name"));
    }

    @Test
    public void menuShowsEachScreenAndOpensTheProfile() throws Exception {
        Navigation_Activity navigation = launch();
        int[] items = {R.id.nav_history, R.id.nav_about, R.id.nav_contact, R.id.nav_home};
        // Menu items and expected fragment classes line up by index.
        Class<?>[] shown = {Exam_History_Activity.class, AboutUs_Activity.class, ContactUs_Activity.class, Home_Activity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(navigation).clickMenuItem(items[i]);
            waitFor(() -> true);
            Fragment fragment = navigation.getFragmentManager().findFragmentById(android.R.id.content);
            assertEquals(shown[i], fragment.getClass());
        }
        // Profile opens an activity rather than a fragment, so it is checked with next.
        shadowOf(navigation).clickMenuItem(R.id.nav_profile);
        next(EditProfile_Activity.class);
    }

    @Test
    public void aboutAndContactShowTheirTextAndGoBackWithOk() throws Exception {
        Navigation_Activity navigation = launch();
        shadowOf(navigation).clickMenuItem(R.id.nav_about);
        waitFor(() -> true);
        assertTrue(screen(navigation.getWindow().getDecorView()).contains("Self-Analysis tool"));
        shadowOf(navigation).clickMenuItem(R.id.nav_contact);
        waitFor(() -> true);
        assertTrue(screen(navigation.getWindow().getDecorView()).contains("App owner"));
        // OK finishes the navigation screen and starts a new Navigation_Activity, which the last
        // line expects.
        tap(navigation, "OK");
        assertTrue(navigation.isFinishing());
        next(Navigation_Activity.class);
    }
}
