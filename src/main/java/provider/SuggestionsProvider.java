package provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import data.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import repository.HistoryItem;
import repository.SearchRepository;

/**
 * Reads the saved searches from the user database, newest first.
 */
public final class SuggestionsProvider {

    /**
     * Also keeps them in SearchRepository.history, where a submitted query looks for its old entry.
     */
    public static List<HistoryItem> loadSuggestions(Context context) {
        List<HistoryItem> items = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase database = helper.getReadableDatabase();
        // rowid DESC puts the latest insert first; try-with-resources closes the cursor even when
        // reading throws.
        try (Cursor cursor = database.query("history", new String[] {"name"}, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                items.add(new HistoryItem(cursor.getString(0)));
            }
        }
        helper.close();
        // Replaces the shared list with a new one on each load.
        SearchRepository.history = items;
        return items;
    }
}
