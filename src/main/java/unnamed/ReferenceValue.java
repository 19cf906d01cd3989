/*
 * A Pixel wrapping one VersionNumber, exposed by getInner. toString prints the class name followed
 * by the number's major and minor parts.
 */
package unnamed;

public final class ReferenceValue
		implements Pixel {

	private final VersionNumber inner;

	public ReferenceValue(VersionNumber inner) {
		this.inner = inner;
	}

	public VersionNumber getInner() {
		return this.inner;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(64);
		buffer.append(getClass().getName()).append(Messages7.decode(""));
		buffer.append(this.inner.getMajor()).append(com.drew.imaging.png.AuX.l("")).append(this.inner.getMinor());
		buffer.append(Messages7.decode(""));
		return buffer.toString();
	}

}
