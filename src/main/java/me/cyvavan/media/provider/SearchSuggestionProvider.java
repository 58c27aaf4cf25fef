/*
 * Recent-search suggestion provider; setupSuggestions selects query-only mode, so saved
 * suggestions hold the query text without a second line.
 */
package me.cyvavan.media.provider;

import android.content.SearchRecentSuggestionsProvider;

public class SearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY = "me.cyvavan.media.provider.searchsuggestion";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public SearchSuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
