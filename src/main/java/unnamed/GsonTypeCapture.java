package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.cyvavan.vplayer.api.model.App;

/**
 * The type of AppAPI's catalogue, a list of apps.
 */
public final class GsonTypeCapture extends TypeToken<List<App>> {
	
}
