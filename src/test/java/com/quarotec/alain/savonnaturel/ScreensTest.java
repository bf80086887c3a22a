/*
 * Drives the real activities under Robolectric, reaching each one through the Intent its caller
 * recorded, and checks both the views and DataManager's static fields, which outlive any one
 * activity. Values typed into a screen reach DataManager only when the activity is paused, so each
 * test calls pause before asserting on stored values and resume before typing again. Opening the
 * launcher first runs DataManager.init, giving each path a known starting state.
 */
package com.quarotec.alain.savonnaturel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each screen is started as the app starts it: from the launcher, or with the Intent its caller built.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Starts the launcher, taps the given menu row and returns the Intent that the tap started. */
    private static Intent openFromLauncher(int row) {
        // setup runs the full create, start and resume sequence, so MainActivity.onCreate calls
        // DataManager.init here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf((ListView) main.findViewById(R.id.menu)).performItemClick(row);
        // Robolectric records the started Intent instead of launching it; callers build the next
        // activity from it.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps an oil row of huiles and returns the Intent that it started. */
    private static Intent openOil(int row) {
        // Going through the launcher resets DataManager before the oil list is shown.
        huiles oils = Robolectric.buildActivity(huiles.class, openFromLauncher(0)).setup().get();
        shadowOf((ListView) oils.findViewById(R.id.huiles)).performItemClick(row);
        return shadowOf(oils).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void assertRow(ListView list, int position, String name, String value) {
        // A null convertView makes the adapter inflate a fresh row, so the check does not depend
        // on what is on screen.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.percent)).getText().toString());
    }

    @Test
    public void launcherResetsDataShowsThreeRowsAndOpensEachScreen() {
        // Set before launching so the assertion below proves the launcher reset it.
        DataManager.oilPercents[0] = 50.0;
        Class<?>[] screens = {huiles.class, Ajouts.class, results.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0.0, DataManager.oilPercents[0], 0);
        ListView menu = main.findViewById(R.id.menu);
        assertEquals(3, menu.getAdapter().getCount());
        int[] images = {R.drawable.fiole, R.drawable.parfum, R.drawable.results};
        for (int row = 0; row < 3; row++) {
            View rowView = menu.getAdapter().getView(row, null, menu);
            assertEquals(DataManager.itemname[row], ((TextView) rowView.findViewById(R.id.near_image)).getText().toString());
            ImageView image = rowView.findViewById(R.id.my_image);
            // Images are compared by the drawable resource they were created from, in the same
            // order as the screen classes.
            assertEquals(images[row], shadowOf(image.getDrawable()).getCreatedFromResId());
            shadowOf(menu).performItemClick(row);
            assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void oilsListEveryOilAndShowTheEditedPercentOnResume() {
        ActivityController<huiles> controller = Robolectric.buildActivity(huiles.class, openFromLauncher(0)).setup();
        ListView list = controller.get().findViewById(R.id.huiles);
        assertEquals(31, list.getAdapter().getCount());
        // The last of the 31 rows shows its percent as the stored double followed by " %".
        assertRow(list, 30, "abricot (beurre)", "0.0 %");

        shadowOf(list).performItemClick(4);
        Intent edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(EditOilPercent.class.getName(), edit.getComponent().getClassName());
        assertEquals(4, edit.getIntExtra("SELECTION", -1));

        // Pausing, writing DataManager directly and resuming mimics a return from EditOilPercent;
        // the row changes only if huiles refreshes on resume.
        controller.pause();
        DataManager.oilPercents[4] = 12.5;
        controller.resume();
        // Runs pending main-thread work so the refreshed list is laid out before child 4 is read;
        // with no scrolling, child 4 is position 4.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = list.getChildAt(4).findViewById(R.id.percent);
        assertEquals("12.5 %", shown.getText().toString());
    }

    @Test
    public void oneOilStoresTheTypedPercentAndKeepsItWhenTheFieldIsEmpty() {
        // The Intent carries SELECTION 2, which selects the oil shown as Huile d'argan.
        Intent intent = openOil(2);
        ActivityController<EditOilPercent> first = Robolectric.buildActivity(EditOilPercent.class, intent).setup();
        assertEquals("Huile d'argan", text(first.get(), R.id.selectedOil));
        assertEquals("0.0", text(first.get(), R.id.oilPercent));
        type(first.get(), R.id.oilPercent, "42.5");
        // The typed text is stored on pause, so 42.5 lands in oilPercents[2].
        first.pause();
        assertEquals(42.5, DataManager.oilPercents[2], 0);

        ActivityController<EditOilPercent> again = Robolectric.buildActivity(EditOilPercent.class, intent).setup();
        assertEquals("42.5", text(again.get(), R.id.oilPercent));
        // An empty field leaves the stored 42.5 unchanged rather than writing zero.
        type(again.get(), R.id.oilPercent, "");
        again.pause();
        assertEquals(42.5, DataManager.oilPercents[2], 0);

        again.resume();
        // A lone dot is not a number and is ignored the same way.
        type(again.get(), R.id.oilPercent, ".");
        again.pause();
        assertEquals(42.5, DataManager.oilPercents[2], 0);
        again.resume();
        // A comma is read as the decimal separator, so 7,5 stores 7.5.
        type(again.get(), R.id.oilPercent, "7,5");
        again.pause();
        assertEquals(7.5, DataManager.oilPercents[2], 0);
    }

    @Test
    public void additivesAreStoredOnLeavingAndAnEmptyPercentComesBackBlank() {
        Intent intent = openFromLauncher(1);
        // Set before setup so the percent field is filled from it at creation and shows 7.0.
        DataManager.pGras = 7.0;
        ActivityController<Ajouts> controller = Robolectric.buildActivity(Ajouts.class, intent).setup();
        Ajouts screen = controller.get();
        type(screen, R.id.pname, "Lavande");
        type(screen, R.id.pq, "3");
        type(screen, R.id.cname, "Argile");
        type(screen, R.id.cq, "1.5");
        type(screen, R.id.gname, "Karité");
        assertEquals("7.0", text(screen, R.id.gq));
        // Unlike EditOilPercent, Ajouts stores an empty percent as 0.0, and on reopening a stored
        // zero comes back as an empty field while 3 comes back as 3.0.
        type(screen, R.id.gq, "");
        type(screen, R.id.soude, "5");
        controller.pause();
        assertEquals("Lavande", DataManager.nameParfum);
        assertEquals(3.0, DataManager.pParfum, 0);
        assertEquals("Argile", DataManager.nameColorant);
        assertEquals(1.5, DataManager.pColorant, 0);
        assertEquals("Karité", DataManager.nameGras);
        assertEquals(0.0, DataManager.pGras, 0);
        assertEquals(5.0, DataManager.pSoude, 0);

        Ajouts reopened = Robolectric.buildActivity(Ajouts.class, intent).setup().get();
        assertEquals("Lavande", text(reopened, R.id.pname));
        assertEquals("3.0", text(reopened, R.id.pq));
        assertEquals("1.5", text(reopened, R.id.cq));
        assertEquals("", text(reopened, R.id.gq));
        assertEquals("5.0", text(reopened, R.id.soude));

        ActivityController<Ajouts> comma = Robolectric.buildActivity(Ajouts.class, intent).setup();
        type(comma.get(), R.id.pq, "2,5");
        // A lone dot also stores 0.0 here, while the comma in 2,5 is read as a decimal point.
        type(comma.get(), R.id.cq, ".");
        comma.pause();
        assertEquals(2.5, DataManager.pParfum, 0);
        assertEquals(0.0, DataManager.pColorant, 0);
    }

    /** The worked example of DataManager: one oil at 100 % with index 190, no additives, 1000 g. */
    private static results calculateWorkedExample() {
        // The percent is set after setup but before the click, so the inputs are read when
        // calculer is pressed.
        results screen = Robolectric.buildActivity(results.class, openFromLauncher(2)).setup().get();
        DataManager.oilPercents[4] = 100.0;
        type(screen, R.id.total, "1000");
        screen.findViewById(R.id.calculer).performClick();
        return screen;
    }

    @Test
    public void resultsListTheGramsOfEachIngredient() {
        ListView list = calculateWorkedExample().findViewById(R.id.results);
        // The reset left the additives unset, so only the oil, soda and water rows appear.
        assertEquals(3, list.getAdapter().getCount());
        // With no soda reduction, oil = 1000 / (1 + 0.000713 × 3.2787 × 190) = 692.44 g, soda =
        // 0.000713 × 190 × 692.44 = 93.81 g and water = 2.2787 × soda = 213.75 g, summing to 1000
        // g; amounts show with two decimals and a g suffix.
        assertRow(list, 0, "Huile de bourrache", "692.44g");
        assertRow(list, 1, "Soude", "93.81g");
        assertRow(list, 2, "Eau", "213.75g");
    }

    @Test
    public void anEmptyOrNonNumericMassShowsTheDialogAndKeepsThePreviousList() {
        results screen = calculateWorkedExample();
        ListView list = screen.findViewById(R.id.results);
        ListAdapter previous = list.getAdapter();
        // Both an empty field and a lone dot must take the dialog path.
        for (String mass : new String[] {"", "."}) {
            type(screen, R.id.total, mass);
            screen.findViewById(R.id.calculer).performClick();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Champ obligatoire", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals("Entrer une valeur", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
            dialog.dismiss();
            // assertSame proves the rejected input left the earlier adapter and its results in
            // place.
            assertSame(previous, list.getAdapter());
            assertRow(list, 0, "Huile de bourrache", "692.44g");
        }
    }
}
