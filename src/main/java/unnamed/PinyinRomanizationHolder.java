/*
 * Holds one shared PinyinRomanizationResource, built when this class initializes.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinRomanizationResource;

public final class PinyinRomanizationHolder {
	public static final PinyinRomanizationResource resource = new PinyinRomanizationResource((byte) 0);
}
