/*
 * Tag with a code and a title that always reports itself as not optional.
 */
package unnamed;

public class NamedOption extends Tag {
	public NamedOption(int code, String title) {
		super(code, title);
	}

	public boolean isOptional() {
		return false;
	}
}
