/*
 * Tests of two content providers through the application's ContentResolver. StreamProvider stores,
 * updates and deletes stream rows addressed by their item Uri. The search suggestion provider
 * returns a query saved with SearchRecentSuggestions as a suggestion for a prefix of it.
 */
package me.cyvavan.media.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamProviderTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * Returns the new row's item Uri, used below to update or delete just that row.
	 */
	private Uri insert(String url, String title) {
		ContentValues values = new ContentValues();
		values.put(StreamProvider.COL_URL, url);
		values.put(StreamProvider.COL_TITLE, title);
		return resolver.insert(StreamProvider.CONTENT_URI, values);
	}

	@Test
	public void streamsAreStoredUpdatedAndDeleted() {
		Uri first = insert("http://a/1.mp4", "one");
		Uri second = insert("http://a/2.mp4", "two");
		ContentValues rename = new ContentValues();
		rename.put(StreamProvider.COL_TITLE, "renamed");
		// Each call by item Uri touches exactly one row.
		assertEquals(1, resolver.update(first, rename, null, null));
		assertEquals(1, resolver.delete(second, null, null));
		// Ordered by _id; only the first row is left, the address given under COL_URL read back
		// from _data and its title renamed.
		Cursor c = resolver.query(StreamProvider.CONTENT_URI, new String[] { "_data", "title" }, null, null, "_id");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("http://a/1.mp4", c.getString(0));
		assertEquals("renamed", c.getString(1));
		c.close();
	}

	@Test
	public void savedSearchComesBackAsSuggestion() {
		new SearchRecentSuggestions(RuntimeEnvironment.getApplication(), SearchSuggestionProvider.AUTHORITY,
				SearchSuggestionProvider.MODE).saveRecentQuery("matrix", null);
		// saveRecentQuery writes on a background thread
		Uri uri = Uri.parse("content://" + SearchSuggestionProvider.AUTHORITY + "/search_suggest_query");
		Cursor c = null;
		// Polls up to 50 times, 20 ms apart (about 1 s), closing each empty cursor before trying
		// again.
		for (int i = 0; i < 50 && (c == null || c.getCount() == 0); i++) {
			if (c != null) c.close();
			try { Thread.sleep(20); } catch (InterruptedException e) { }
			// The argument mat is the typed prefix; the saved query matrix must come back in
			// suggest_text_1.
			c = resolver.query(uri, null, null, new String[] { "mat" }, null);
		}
		c.moveToFirst();
		assertEquals("matrix", c.getString(c.getColumnIndex("suggest_text_1")));
		c.close();
	}
}
