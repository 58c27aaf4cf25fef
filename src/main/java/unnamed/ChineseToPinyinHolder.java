/*
 * Holds one shared ChineseToPinyinResource, built when this class initializes.
 */
package unnamed;

import net.sourceforge.pinyin4j.ChineseToPinyinResource;

public final class ChineseToPinyinHolder {
  public static final ChineseToPinyinResource resource = new ChineseToPinyinResource((byte) 0);
}
