/*
 * Holds one shared GwoyeuRomatzyhResource, whose field a PinyinRomanizer queries.
 */
package unnamed;

import net.sourceforge.pinyin4j.GwoyeuRomatzyhResource;

public final class GwoyeuRomatzyhHolder {
  static final GwoyeuRomatzyhResource resource = new GwoyeuRomatzyhResource((byte) 0);
}
