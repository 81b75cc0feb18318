/*
 * Drives the phrase suggestion provider through the Robolectric application's ContentResolver. It
 * checks three things: the rows returned for a keyword, the MIME type reported for the suggestion
 * URI with and without a keyword, and the exceptions thrown for an unknown path and for any write.
 * SearchDialogExample reuses suggestUri.
 */
package com.rendavan.android.phrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhraseSuggestionProviderTest {
    /**
     * Package-private and static so SearchDialogExample can build its query from it; a keyword is
     * added as one more path segment after the query path.
     */
    static final Uri suggestUri = Uri.parse("content://com.example.android.phrasebook.vb.bc.search_suggestion_provider/"
            + SearchManager.SUGGEST_URI_PATH_QUERY);

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void suggestsEachPhraseContainingTheKeywordWithItsTranslation() {
        String rows = "";
        // The keyword is upper case while the stored phrases start with "Good", so a match here
        // shows that matching ignores case.
        try (Cursor c = resolver.query(Uri.withAppendedPath(suggestUri, "GOOD"), null, null, null, null)) {
            while (c.moveToNext()) {
                rows += c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "\n";
            }
        }
        // Columns are read by position 0 to 3. Rows arrive in first-column order 0, 1, 2, and the
        // fourth column repeats the first for each row.
        assertEquals("0|Good morning|Buenos días|0\n1|Good afternoon|Buenas tardes|1\n2|Good night|Buenas noches|2\n", rows);
        // A keyword no phrase contains gives a cursor with zero rows, not a thrown exception.
        assertEquals(0, resolver.query(Uri.withAppendedPath(suggestUri, "zebra"), null, null, null, null).getCount());
    }

    @Test
    public void typeOfBothSuggestionUrisIsTheSuggestionMimeType() {
        assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver.getType(suggestUri));
        assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver.getType(Uri.withAppendedPath(suggestUri, "good")));
    }

    @Test
    public void refusesUnknownUrisAndWrites() {
        // Same authority but a path other than the suggestion query path, so the provider matches
        // no URI pattern.
        Uri unknown = Uri.parse("content://com.example.android.phrasebook.vb.bc.search_suggestion_provider/phrases");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        // Writes are refused even on the valid suggestion URI.
        assertThrows(UnsupportedOperationException.class, () -> resolver.insert(suggestUri, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(suggestUri, null, null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(suggestUri, null, null));
    }
}
