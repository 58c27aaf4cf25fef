/*
 * Converts a toned pinyin syllable into another romanization. It finds the syllable's element in
 * the resource with XPath, then reads a sibling element picked by the tone number.
 */
package unnamed;

import android.support.v7.internal.view.SupportMenuInflater$MenuState;

import com.hp.hpl.sparta.Element;
import com.hp.hpl.sparta.ParseException;

import net.sourceforge.pinyin4j.PinyinRomanizationType;

public final class PinyinRomanizer {
	/**
	 * Indexed by tone number minus one, so tone 1 maps to _I and tone 5 to _V.
	 */
	private static String[] suffixes = new String[] { "_I", "_II",
			"_III", "_IV", "_V" };

	public static String romanize(String arg) {
		String pinyinStr = SupportMenuInflater$MenuState
				.extractPinyinString(arg);
		String numStr = SupportMenuInflater$MenuState.extractToneNumber(arg);
		String romaniztion = null;
		try {
			String xpath = "//"
					+ PinyinRomanizationType.a
							.getTagName()
					+ "[text()='"
					+ pinyinStr + "']";

			Element wadeGilsElmt = GwoyeuRomatzyhHolder.resource.a
					.xpathSelectElement(xpath);

			if (wadeGilsElmt != null) {
				// Relative path to the sibling under the same parent: the f type's tag plus the
				// tone suffix, so tone 3 appends _III.
				String romanFontXpath = "../"
						+ PinyinRomanizationType.f
								.getTagName() + suffixes[Integer.parseInt(numStr) - 1]
						+ "/text()";
				romaniztion = wadeGilsElmt
						.xpathSelectString(romanFontXpath);
			}

		} catch (ParseException pe) {
			pe.printStackTrace();
		}

		// Stays null when no element matches the syllable or the XPath fails to parse.
		return romaniztion;
	}
}
