/*
 * On any button click, marks videos visible again. For each path, it sets hidden to "0" on Vitamio
 * MediaStore video rows whose _directory matches that path under SQL LIKE.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;

import io.vov.vitamio.provider.MediaStore;

import java.util.ArrayList;

public final class UnhideVideosListener implements DialogInterface.OnClickListener {

	public UnhideVideosListener(ArrayList paths, Context context) {
		this.paths = paths;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The list is cast unchecked, so a non-String element throws ClassCastException when the
		// loop reaches it.
		for ( String path : (ArrayList<String>) paths ) {
			ContentValues values = new ContentValues();
			values.put("hidden", "0");
			
			// update those hidden videos
			context.getContentResolver().update(MediaStore.Video.Media.CONTENT_URI, 
					values, 
					"_directory like ?", 
					new String[] {
					path
			});
		}
	}
	
	private ArrayList paths;
	private Context context;

}
