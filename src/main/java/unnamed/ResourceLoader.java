/*
 * Wraps a classpath resource, looked up through this class, in a buffered stream.
 */
package unnamed;

import java.io.BufferedInputStream;

public class ResourceLoader {
	
	ResourceLoader(){
	
	}
	
	public static BufferedInputStream openResource(String path){
		return new BufferedInputStream(ResourceLoader.class.getResourceAsStream(path));
	}

}
