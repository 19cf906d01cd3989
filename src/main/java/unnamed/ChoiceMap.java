/*
 * Parses a whitespace-separated option string of tile ('t'), component ('c') and value words,
 * handing each value word with its selected indices to the inherited F, l or l_3 calls, and
 * answers queries that compare inherited values against decoded constants. All parsing happens in
 * the second constructor: each value word applies to the selections before it, and then those
 * selections are cleared. When super.l_4() is still null after parsing, the constructor either
 * installs a lossless-dependent fallback or promotes cell (0,0)'s value.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.planted.StringUtil;

import java.util.StringTokenizer;

public class ChoiceMap extends jj2000.j2k.nuL {

	/**
	 * Casts l_6(i, j) to String and compares it with a decoded constant, so a non-String value
	 * throws ClassCastException.
	 */
	public boolean isDefaultAt(int i, int j) {
		boolean l = false;
		if (((String) super.l_6(i, j)).equals(StringUtil.l_3("")))

		{
			l = true;
		}
		return l;
	}

	public ChoiceMap(int i, int j, byte k) {
		super(i, j, k);
	}

	/**
	 * True only when super.l_4() equals a decoded constant and every super.d entry over D rows and
	 * F columns is zero; break leaves only the inner loop, but xix stays false once cleared.
	 */
	public boolean isEmpty() {
		boolean xix = true;
		if (((String) super.l_4()).equals(StringUtil.l_3("")))

		{
			for (int t = super.D - 1; t >= 0; t--)
				for (int c = super.F - 1; c >= 0; c--)
					if (super.d[t][c] != 0) {
						xix = false;
						break;
					}
		} else {
			xix = false;
		}

		return xix;
	}

	public ChoiceMap(int i, int j, byte k, J2KImageWriteParamJava m, String n) {
		super(i, j, k);
		// A null option string skips parsing and returns before super.L is assigned; getLossless
		// alone chooses the constant passed to l_3.
		if (n == null) {
			if (m.getLossless())
				l_3(HslColor.decode(""));
			else
				l_3(StringUtil.l_3(""));
			return;
		}
		super.L = n;
		StringTokenizer tokenizer = new StringTokenizer(n);
		// 0: no selection, 1: components, 2: tiles, 3: tiles and components
		int mode = 0;
		boolean[] tileSelection = null;
		boolean[] compSelection = null;
		while (tokenizer.hasMoreTokens()) {
			// Lowercasing makes the first-character dispatch case-insensitive; StringTokenizer
			// yields no empty tokens, so charAt(0) always has a character.
			String word = tokenizer.nextToken().toLowerCase();
			switch (word.charAt(0)) {
			case 'c':
				// A second 'c' word before a value word replaces the earlier component selection
				// instead of merging with it.
				compSelection = l(word, super.F);
				if (mode == 2)
					mode = 3;
				else
					mode = 1;
				break;
			case 'd':
			case 'e':
			case 'r':
				// A value word must match one of the decoded constants, and in lossless mode two
				// of them are rejected, each with IllegalArgumentException.
				if (!word.equalsIgnoreCase(HslColor.decode(""))
						&& !word.equalsIgnoreCase(StringUtil.l_3(""))
						&& !word.equalsIgnoreCase(HslColor.decode(""))) {
					throw new IllegalArgumentException(StringUtil.l_3("") + word);
				}
				if (m.getLossless() && (word.equalsIgnoreCase(HslColor.decode(""))
						|| word.equalsIgnoreCase(StringUtil.l_3("")))) {
					throw new IllegalArgumentException(HslColor.decode(""));
				}
				// With a tile word, then a component word, then a value, mode goes 0, 2, 3 and the
				// value reaches l(t, c, word) for every index pair flagged in both arrays.
				if (mode == 0) {
					l_3(word);
				} else if (mode == 2) {
					for (int t = tileSelection.length - 1; t >= 0; t--) {
						if (tileSelection[t]) {
							F(t, word);
						}
					}
				} else if (mode == 1) {
					for (int c = compSelection.length - 1; c >= 0; c--) {
						if (compSelection[c]) {
							l(c, word);
						}
					}
				} else {
					for (int t = tileSelection.length - 1; t >= 0; t--) {
						for (int c = compSelection.length - 1; c >= 0; c--) {
							if (tileSelection[t] && compSelection[c]) {
								l(t, c, word);
							}
						}
					}
				}
				// Resetting here makes a selection apply only to the value word right after it.
				mode = 0;
				tileSelection = null;
				compSelection = null;
				break;
			case 't':
				tileSelection = l(word, super.D);
				if (mode == 1)
					mode = 3;
				else
					mode = 2;
				break;
			default:
				// Any other first character throws IllegalArgumentException with the word
				// appended.
				throw new IllegalArgumentException(StringUtil.l_3("") + word);
			}
		}
		// A zero anywhere in the i by j grid of super.d triggers the fallback; otherwise entries
		// sharing d[0][0]'s code are zeroed: column 0 for code 1 (and k[0] nulled), row 0 for code
		// 2 (and f[0] nulled), only (0,0) for code 3.
		if (super.l_4() == null) {
			int unspecified = 0;
			for (int t = i - 1; t >= 0; t--) {
				for (int c = j - 1; c >= 0; c--) {
					if (super.d[t][c] == 0) {
						unspecified++;
					}
				}
			}
			if (unspecified != 0) {
				if (m.getLossless()) {
					l_3(HslColor.decode(""));
				} else {
					l_3(StringUtil.l_3(""));
				}
			} else {
				l_3(l_6(0, 0));
				switch (super.d[0][0]) {
				case 1:
					for (int t = i - 1; t >= 0; t--) {
						if (super.d[t][0] == 1) {
							super.d[t][0] = 0;
						}
					}
					super.k[0] = null;
					break;
				case 2:
					for (int c = j - 1; c >= 0; c--) {
						if (super.d[0][c] == 2) {
							super.d[0][c] = 0;
						}
					}
					super.f[0] = null;
					break;
				case 3:
					super.d[0][0] = 0;
					super.h.put(HslColor.decode(""), null);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Returns false at the first cell whose F(t, c) equals the decoded constant, and true when the
	 * grid has no rows or no columns.
	 */
	public boolean isAllDefault() {
		for (int t = super.D - 1; t >= 0; t--) {
			for (int c = super.F - 1; c >= 0; c--) {
				if (((String) F(t, c)).equals(HslColor.decode(""))) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Same shape as isDefaultAt, but compares against the HslColor constant.
	 */
	public boolean isUnsetAt(int i, int j) {
		boolean l = false;
		if (((String) l_6(i, j)).equals(HslColor.decode("")))

		{
			l = true;
		}

		return l;
	}
}
