/*
 * Exposes a fixed number of Pixel items by index: getItem checks the index against the size given
 * at construction, and only then asks the subclass's createItem to build the item.
 */
package unnamed;

public abstract class IndexedSequence implements ItemProvider {
	private final int size;

	public final int getSize() {
		return this.size;
	}

	public Pixel getItem(int index) {
		if (index >= 0 && index < this.size) {
			return this.createItem(index);
		} else {
			throw new IllegalArgumentException(com.drew.metadata.aUX.l((Object) "") + index + MessageText.decode("") + (this.size - 1) + com.drew.metadata.aUX.l((Object) ""));
		}
	}

	public abstract Pixel createItem(int index);

	public IndexedSequence(int size) {
		this.size = size;
	}
}
