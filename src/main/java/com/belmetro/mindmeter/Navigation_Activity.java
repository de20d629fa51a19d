/*
 * Hosts one fragment at a time in the window's content area. Each menu choice builds a new
 * fragment and swaps it in, while the profile entry starts a separate activity instead.
 */
package com.belmetro.mindmeter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The main screen the others return to: it shows the topic grid at start and, from its menu, the
 * exam history, about and contact screens, or opens the profile editor.
 */
public class Navigation_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the shown fragment itself, and adding Home
        // again here would replace whatever screen was showing.
        if (savedInstanceState == null) {
            ShowFragment(new Home_Activity());
        }
    }

    private void ShowFragment(Fragment fragment) {
        // replace drops the previous fragment, and with no addToBackStack the back key leaves the
        // activity rather than returning to an earlier fragment.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            ShowFragment(new Home_Activity());
        } else if (id == R.id.nav_history) {
            ShowFragment(new Exam_History_Activity());
        } else if (id == R.id.nav_about) {
            ShowFragment(new AboutUs_Activity());
        } else if (id == R.id.nav_contact) {
            ShowFragment(new ContactUs_Activity());
        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(Navigation_Activity.this, EditProfile_Activity.class));
        } else {
            // Items not listed are left to the superclass, which decides the return value; handled
            // items report true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
