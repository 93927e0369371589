/*
 * Runs the settings screen through one scenario: sign in, open and leave the profile (which locks
 * the drawer), and reach settings from the drawer. It then toggles and saves the advanced log,
 * edits the theme without saving and resets. The saved toggle must survive the reset, while the
 * unsaved theme text is dropped. row() finds rows by their label, looks only at rows currently
 * attached to paramsList and returns null otherwise, so it can sit inside AppHost.waitFor
 * conditions. editText() finds the edit field of the theme dialog.
 */
package com.dranolix.mobile.hub.gui.settings.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.hub.AppHost;
import com.dranolix.mobile.hub.MainActivity;
import com.dranolix.mobile.hub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Dialogs.class, instrumentedPackages = "com.dranolix.mobile.hub.context")
public class ParamsListJobTest {

    @Test
    public void settingsFromTheDrawerSaveTheAdvancedLogAndResetDropsUnsavedEdits() throws Exception {
        // The log is taken before sign-in and is later searched for the line the save writes.
        List<String> logged = AppHost.logOf(MainActivity.class);
        // Both storage permissions are granted to the application before the activity starts, so
        // they are already held when settings are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = AppHost.signIn("demo@example.com", "password1");
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);
        // The profile locks the drawer; the settings open it again.
        activity.findViewById(R.id.profile_icon).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_profile
                && drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        activity.onBackPressed();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_home);

        AppHost.upButton(activity).performClick();
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.nav_view).findViewsWithText(found, "Settings", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        AppHost.waitFor(() -> AppHost.destination(activity) == R.id.nav_settings && row(activity, "Theme") != null);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        // Three parameters are listed: Theme, Language and Advanced log, each found by its label
        // below.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.paramsList)).getAdapter().getItemCount());
        assertTrue(row(activity, "Language").findViewById(R.id.paramValue) instanceof TextView);

        CompoundButton advancedLog = row(activity, "Advanced log").findViewById(R.id.paramValue);
        assertFalse(advancedLog.isChecked());
        advancedLog.performClick();
        activity.findViewById(R.id.saveButton).performClick();
        // Waits for both effects of the save: the log line and the boolean in the "parameters"
        // preferences, where a missing key reads false.
        AppHost.waitFor(() -> logged.contains("Advanced log started") && activity.getSharedPreferences("parameters",
                Context.MODE_PRIVATE).getBoolean("param.settings.enableAdvancedLog", false));

        TextView theme = row(activity, "Theme").findViewById(R.id.paramValue);
        theme.performClick();
        // The theme value opens an AlertDialog whose field is not looked up by id, so editText
        // walks the dialog's decor view for it.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(edit.getWindow().getDecorView()).setText("dark");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> "dark".equals(theme.getText().toString()));

        // The reset question blocks until answered: the answer waits in the queue.
        AppHost.Dialogs.answer(DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.resetButton).performClick();
        AppHost.waitFor(() -> row(activity, "Theme") != null);
        // The reset drops the unsaved "dark" and leaves an empty theme, while the advanced log
        // saved earlier stays checked.
        assertEquals("", ((TextView) row(activity, "Theme").findViewById(R.id.paramValue)).getText().toString());
        assertTrue(((CompoundButton) row(activity, "Advanced log").findViewById(R.id.paramValue)).isChecked());
    }

    private static View row(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.paramsList);
        // Checking list != null in the loop condition makes a missing list return null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.paramName);
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches depth-first in child order. It returns the view itself if it is an EditText, else
     * the first EditText among its descendants, or null when there is none or the view is not a
     * ViewGroup.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
