package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Extends the raw TypeToken; no type argument is given.
 */
public final class GsonTypeCapture extends TypeToken {
	
}
