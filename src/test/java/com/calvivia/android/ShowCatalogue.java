/*
 * Builds MainActivity once, waits until the first rows and their photos are shown, then prints the
 * title, item count, chosen sort and one line per laid-out row. It reuses MainActivityTest's
 * helpers and asserts nothing, so a missing photo only shows up in the printout.
 */
package com.calvivia.android;

import static com.calvivia.android.MainActivityTest.idleUntil;
import static com.calvivia.android.MainActivityTest.photoShown;
import static com.calvivia.android.MainActivityTest.text;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: run only when named (see README). Opens
 * MainActivity, waits for the photos and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowCatalogue {

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewNewShoes);
        // If the photos never load, idleUntil gives up after its ten seconds and those rows print
        // as missing.
        idleUntil(() -> list.getChildCount() > 0 && photosShown(list));
        Spinner spinner = activity.findViewById(R.id.spinnerFilterMain);
        System.out.println(activity.getTitle() + ": " + list.getAdapter().getItemCount() + " shoes, sorted " + spinner.getSelectedItem());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(text(list, i, R.id.tvNewShoesProductTitle) + " | " + text(list, i, R.id.tvNewShoesProductPrice)
                    + " | photo: " + (photoShown(list, i) ? "shown" : "missing"));
        }
    }

    /**
     * Returns true for an empty list, which is why the caller also requires at least one child.
     */
    private static boolean photosShown(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!photoShown(list, i)) {
                return false;
            }
        }
        return true;
    }
}
