/*
 * Offers search suggestions by lowercasing the last path segment of the incoming URI and keeping
 * every English phrase that contains it, paired with the foreign phrase at the same index. The
 * static UriMatcher gates both getType and query, accepting the suggestion path with or without a
 * trailing segment and throwing for any other URI. Insert, update and delete are unsupported.
 */
package com.rendavan.android.phrasebook;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Locale;

/**
 * Searchable suggestion provider for the search dialog
 */
public class PhraseSuggestionProvider extends ContentProvider {
    public static final Uri searchUri =
            Uri.parse("content://com.example.android.phrasebook.vb.bc.search_suggestion_provider/search");

    /**
     * Each row added in query fills these in order: row id, matched phrase, its translation, then
     * intent data.
     */
    private static final String[] columns = {
            "_id",                         // must include this column
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA,

    };

    private static final UriMatcher uriMatcher;
    static {
        // With NO_MATCH, unregistered URIs match to -1, so getType and query take their exception
        // branches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.example.android.phrasebook.vb.bc.search_suggestion_provider", SearchManager.SUGGEST_URI_PATH_QUERY, 1);
        uriMatcher.addURI("com.example.android.phrasebook.vb.bc.search_suggestion_provider", SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        if (uriMatcher.match(uri) == 1) {
            return SearchManager.SUGGEST_MIME_TYPE;
        } else {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        //Uri contains /search_suggest_query/<query> if query is not null
        if (uriMatcher.match(uri) == 1) {
            //Implement a simple query

            MatrixCursor c = new MatrixCursor (columns, 1 );
            // Locale.US keeps lowercasing independent of the device locale, e.g. "Hel" becomes
            // "hel".
            String queryText = uri.getLastPathSegment ().toLowerCase (Locale.US);

            //Loop through each word to see if it matches the query
            for(int i = 0; i < getContext ().getResources ().getStringArray (R.array.english_phrases).length; i++ )
            {
                String keywordStr = getContext ().getResources ().getStringArray (R.array.english_phrases)[i];
                // The two arrays are treated as parallel, so foreign_phrases needs at least as
                // many entries as english_phrases or indexing throws.
                String definitionStr = getContext ().getResources ().getStringArray (R.array.foreign_phrases)[i];
                // This is a substring match, not a prefix match: "lo" matches "Hello".
                if (keywordStr.toLowerCase(Locale.US).contains(queryText))
                {
                    //Add it to the cursor if it matches
                    c.addRow(new String[]{Integer.toString(i), keywordStr,
                            definitionStr, Integer.toString(i)});
                }
            }
            // If nothing matches, the cursor is returned with no rows.
            return c;
        } else {
            throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
