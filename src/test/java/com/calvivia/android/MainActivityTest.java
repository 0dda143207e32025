/*
 * Drives MainActivity under Robolectric the way a user would and checks what the RecyclerView
 * shows. start builds a fresh activity for each test and waits for the first rows, and the static
 * helpers idleUntil, text and photoShown are shared with ShowCatalogue. Each change a test makes,
 * whether a spinner pick, a query or a detach and attach, is settled on the main looper, so
 * idleUntil comes before each assertion.
 */
package com.calvivia.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app's jobs, each from the start: browse, sort with the spinner, search from the action bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        // Set before buildActivity so the spinner made during setup already uses it; the sort test
        // relies on setSelection reaching the screen's selection handling.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerViewNewShoes);
        // The rows appear only after the main looper runs, so every test begins with a filled
        // list.
        idleUntil(() -> list.getChildCount() > 0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        // The condition is checked before each round, so this returns at once when it already
        // holds. 200 rounds of 50 ms give the ten seconds, and running out does not fail; the
        // caller's assertions do that.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static boolean photoShown(RecyclerView list, int row) {
        ImageView photo = list.getChildAt(row).findViewById(R.id.ivNewShoesPhoto);
        // Only a BitmapDrawable counts as a loaded photo; an empty view or a drawable of another
        // kind counts as not shown.
        return photo.getDrawable() instanceof BitmapDrawable;
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen, so this can hold fewer names than
        // the adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list, i, R.id.tvNewShoesProductTitle));
        }
        return names;
    }

    @Test
    public void browseShowsTheShoesAToZWithNamePriceAndPhoto() {
        assertEquals(20, list.getAdapter().getItemCount());
        List<String> names = shownNames();
        for (int i = 1; i < names.size(); i++) {
            // compareTo orders by character code, so this checks that the shown rows are in A-Z
            // order as plain strings.
            assertTrue(names.get(i - 1).compareTo(names.get(i)) <= 0);
        }
        assertEquals("Beyaz Füme (Model 008)", names.get(0));
        assertEquals("129.90₺", text(list, 0, R.id.tvNewShoesProductPrice));
        idleUntil(() -> photoShown(list, 0));
        assertTrue("the first row's photo is loaded (is the stubs/ photo server running?)", photoShown(list, 0));
    }

    @Test
    public void spinnerSortsZToAThenAToZ() {
        Spinner spinner = activity.findViewById(R.id.spinnerFilterMain);
        spinner.setSelection(1);
        idleUntil(() -> shownNames().get(0).startsWith("Siyah"));
        assertEquals("Siyah Siyah Beyaz (Model 007)", shownNames().get(0));

        // The same fragment making its view anew shows each shoe and sort choice once, still Z-A.
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment main = fragments.findFragmentById(android.R.id.content);
        // Detach and attach keep the same fragment instance but tear down and rebuild its view;
        // the checks below expect 20 shoes, 2 sort choices and the Z-A order to survive.
        fragments.beginTransaction().detach(main).commitNow();
        fragments.beginTransaction().attach(main).commitNow();
        // The old views went with the detach, so both are looked up again.
        list = activity.findViewById(R.id.recyclerViewNewShoes);
        spinner = activity.findViewById(R.id.spinnerFilterMain);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(2, spinner.getCount());
        assertEquals("Siyah Siyah Beyaz (Model 007)", shownNames().get(0));

        spinner.setSelection(0);
        idleUntil(() -> shownNames().get(0).startsWith("Beyaz"));
        assertEquals("Beyaz Füme (Model 008)", shownNames().get(0));

        // A sort while a search is on reorders the rows that the search shows.
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
        // Submit is false, so typing alone must narrow the list; 11 of the 20 names contain Siyah.
        search.setQuery("siyah", false);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        spinner.setSelection(1);
        idleUntil(() -> shownNames().get(0).startsWith("Siyah"));
        assertEquals("Siyah Siyah Beyaz (Model 007)", shownNames().get(0));
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsByNameInAnyCaseAndAnEmptyQueryBringsAllBack() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.app_bar_search).getActionView();
        search.setQuery("siyah", true);
        // A lowercase query that matches names spelled Siyah shows that the search ignores case.
        idleUntil(() -> shownNames().stream().allMatch(name -> name.contains("Siyah")));
        assertEquals(11, list.getAdapter().getItemCount());
        for (String name : shownNames()) {
            assertTrue(name, name.contains("Siyah"));
        }

        // An empty query must bring back all 20 shoes, not an empty list.
        search.setQuery("", false);
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
