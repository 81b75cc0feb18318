/*
 * Reuses PhraseSuggestionProviderTest.suggestUri, so the example queries the same authority and
 * path that the tests check.
 */
package com.rendavan.android.phrasebook;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the search dialog's part, sending the keyword of -Dquery to the provider, and
 * prints each suggestion. Run with: mvn -q test -Dtest=SearchDialogExample -Dquery=good
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogExample {
    @Test
    public void printSuggestions() {
        // appendPath encodes the keyword, so spaces or slashes in it stay inside one segment
        // instead of changing the path.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                PhraseSuggestionProviderTest.suggestUri.buildUpon().appendPath(System.getProperty("query", "")).build(),
                null, null, null, null)) {
            while (c.moveToNext()) {
                // Column 0 is left out; only columns 1 to 3 are printed.
                System.out.println(c.getString(1) + " = " + c.getString(2) + " (" + c.getString(3) + ")");
            }
        }
    }
}
