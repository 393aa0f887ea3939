/*
 * Robolectric tests for the launcher screen: the banner, the shortcut rows' store links, the
 * app-list dialog StartActivity shows on back, the rate-before-exit dialog and the start button.
 * Store links are checked through the data string of the next started intent, and one test makes
 * market links unresolvable to see the web fallback.
 */
package com.eltetor.faceprojection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * JUnit sets this up anew for each test; rate casts it to StartActivity, so GStartActivity
     * must be one.
     */
    private final Activity activity = Robolectric.buildActivity(GStartActivity.class).setup().get();

    private String nextPage() {
        // Takes the next started intent off the queue, so each call sees a new page.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Opens the rate-before-exit dialog and clicks one of its buttons. */
    private AlertDialog rate(int button) {
        ((StartActivity) activity).givemeAlert();
        // givemeAlert has just shown this dialog, so the latest dialog is it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Runs anything the click posted to the main looper before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void launcherShowsStartScreenWithBannerAndLeavesOnBack() {
        LinearLayout root = activity.findViewById(R.id.rootViewGroup);
        // The banner must be the last child of the root layout.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The launcher leaves directly on back, with no dialog shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shortcutRowsOpenTheirStorePages() {
        activity.findViewById(R.id.videoprojlay).performClick();
        assertEquals("market://details?id=com.nannygames.videprojector", nextPage());
        activity.findViewById(R.id.routefinderlay).performClick();
        assertEquals("market://details?id=com.zinn.currentlocation", nextPage());
        activity.findViewById(R.id.routefinderlay1).performClick();
        assertEquals("market://details?id=com.citylife.lovescanner", nextPage());
    }

    @Test
    public void storePagesFallBackToTheWebWhenNoAppTakesMarketLinks() {
        // Registers a browser for https VIEW intents; checkActivities(true) makes starting an
        // intent that no activity resolves fail, so market links find nothing and the https form
        // must be opened instead.
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.routefinderlay).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zinn.currentlocation", nextPage());
        // The rate dialog's negative button takes the same fallback.
        rate(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.eltetor.faceprojection", nextPage());
    }

    @Test
    public void appListDialogOnBackOpensTheTappedAppsStorePageAndHasExitCancelRate() {
        // Built directly as StartActivity, whose back opens the app-list dialog instead of
        // finishing.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid);
        assertEquals(9, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(6, null, grid).findViewById(R.id.grid_text);
        // Calls the adapter's getView directly to read cell 6's text, newline included.
        assertEquals("Gps Driving\n Route finder", name.getText().toString());
        // Position and id are both 6, matching the adapter's id-equals-position rule.
        grid.performItemClick(null, 6, 6);
        assertEquals("market://details?id=com.zinn.Gpsrouteaddressfinder",
                shadowOf(start).getNextStartedActivity().getDataString());
        // Cancel and rate both dismiss the dialog and only exit finishes, so back is pressed again
        // before each to reopen it.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rateme).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.eltetor.faceprojection",
                shadowOf(start).getNextStartedActivity().getDataString());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void rateBeforeExitDialogButtons() {
        // Negative rates the app, neutral only closes, positive closes and finishes; each call
        // reopens the dialog through rate.
        assertFalse(rate(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertEquals("market://details?id=com.eltetor.faceprojection", nextPage());
        assertFalse(rate(AlertDialog.BUTTON_NEUTRAL).isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(rate(AlertDialog.BUTTON_POSITIVE).isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startButtonOpensMainActivity() {
        // Only the target class is checked, not extras.
        activity.findViewById(R.id.startbut).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
