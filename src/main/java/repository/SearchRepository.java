package repository;

import androidx.lifecycle.Observer;

import app.calc.ResultParcel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search screen searches: the topics of the content database, as the content view model
 * delivers them to this observer, and the saved history as last loaded for the suggestions.
 */
public final class SearchRepository implements Observer<List<ResultParcel>> {
    /**
     * Static, so every screen shares one copy, and the last onChanged or loadSuggestions call
     * wins.
     */
    public static List<HistoryItem> history = new ArrayList<>();
    public static List<ResultParcel> topics = new ArrayList<>();

    @Override
    public final void onChanged(List<ResultParcel> items) {
        topics = items;
    }

    /**
     * Topics whose name or text contains the query; the caller passes it lower-cased.
     */
    public static List<ResultParcel> search(String query) {
        List<ResultParcel> results = new ArrayList<>();
        for (ResultParcel topic : topics) {
            // Only the topic text is lower-cased, so a query with capitals never matches; an empty
            // query matches every topic, and a null title throws.
            if (topic.title.toLowerCase().contains(query)
                    || (topic.summary != null && topic.summary.toLowerCase().contains(query))) {
                results.add(topic);
            }
        }
        return results;
    }
}
