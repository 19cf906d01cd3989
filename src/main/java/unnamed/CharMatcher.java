/*
 * Matches a character sequence by passing it, with the stored text, to TextContains.contains.
 */
package unnamed;

public final class CharMatcher implements Matcher4 {

	public final String text;

	public CharMatcher(final String text) {
		this.text = text;
	}

	@Override
	public boolean matches(final CharSequence character) {
		return TextContains.contains(character, this.text);
	}
}
